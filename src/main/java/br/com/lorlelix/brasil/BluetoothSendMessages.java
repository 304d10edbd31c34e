package br.com.lorlelix.brasil;

import java.util.Calendar;

/**
 * Each public method builds one command frame as a new array. Indexes 0 and 1 hold 1 and 2, index
 * 2 holds 5, index 3 holds the panel address, then come three or four fixed function bytes, then
 * the payload. Index 34 is always 0xFF, and many commands also put 0xFF at index 14. Any index not
 * written stays 0, because Java zero-fills new arrays.
 */
public class BluetoothSendMessages {

    /**
     * Sends only the header, address and function bytes. Indexes 7 to 13 are zero padding before
     * the marker at 14.
     */
    public byte[] testarComunicacao(byte endPainel){

        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        // The length byte is 5 in every command of this class, whatever the payload size, so it
        // does not count the payload bytes.
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte testarPainel= (byte) 0x90;
        bufferTX[posicao++] = testarPainel;

        //segundo byte da função
        byte testarPainel2 = (byte) 0x58;
        bufferTX[posicao++] = testarPainel2;

        //terceiro byte da função
        byte testarPainel3 = (byte) 0xAD;
        bufferTX[posicao++] = testarPainel3;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        // Jumping to 14 places the marker at a fixed index rather than right after the last
        // written byte, so the gap in between stays zero.
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        // Index 34 is set by every builder here, including those that never write index 14.
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * This command has four function bytes (indexes 4 to 7), so indexes 8 to 13 stay zero before
     * the marker.
     */
    public byte[] resetPainel(byte endPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x70;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xAE;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x13;
        bufferTX[posicao++] = setarPainel3;

        //quarto byte da função
        byte setarPainel4 = (byte) 0x39;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Payload at indexes 7 to 12 is hour, minute, second, day, month and two-digit year, read once
     * from the device clock in the default time zone. Index 13 stays zero before the marker at 14.
     */
    public byte[] sincronizarHoraData (byte endPainel) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xA0;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x37;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x98;
        bufferTX[posicao++] = setarPainel3;

        Calendar calander = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, so no AM/PM byte is needed. Every field sent here is at most
        // 59 and fits a signed byte without wrapping.
        int cHour = calander.get(Calendar.HOUR_OF_DAY);
        int cMinute = calander.get(Calendar.MINUTE);
        int cSecond = calander.get(Calendar.SECOND);
        int cDay = calander.get(Calendar.DAY_OF_MONTH);

        int cMonth = calander.get(Calendar.MONTH) + 1; //EM JAVA O NUMERO É GUARDADO COM SUBTRAÇÃO DE 1, para imprimir deve ser somado 1.
        int cYear = calander.get(Calendar.YEAR);

        //necessário ajustar pois o sistema solicita somente 2 digitos para o ano, ex: 19 para indicar 2019
        cYear = (cYear % 100) ;

        //byte com hora
        bufferTX[posicao++] = (byte) cHour;

        //byte com minuto
        bufferTX[posicao++] = (byte) cMinute;

        //byte com segundo
        bufferTX[posicao++] = (byte) cSecond;

        //byte com dia atual
        bufferTX[posicao++] = (byte) cDay;

        //byte com mês atual
        bufferTX[posicao++] = (byte) cMonth;

        //byte com ano atual
        bufferTX[posicao++] = (byte) cYear;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Four function bytes, indexes 4 to 7, with no payload after them.
     */
    public byte[] apagarFrases (byte endPainel) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x60;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x6E;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x1B;
        bufferTX[posicao++] = setarPainel3;

        //quarto byte da função
        byte setarPainel4 = (byte) 0x01;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Layout is index 7 timer flag, indexes 8 to 10 switch-on time, and indexes 11 to 13
     * switch-off time. Each time is seconds since midnight, low byte first. Index 14 is not set
     * here, so only index 34 carries 0xFF.
     */
    public byte[] programacaoTimer(byte endPainel, boolean ativarTimer, byte horaLigarPainel, byte minutoLigarPainel, byte horaDesligarPainel, byte minutoDesligarPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x40;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x3F;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x9B;
        bufferTX[posicao++] = setarPainel3;

        //byte se o timer está ligado
        byte setarPainel4 = (byte) 0x00;
        if (ativarTimer){
            setarPainel4 = (byte) 0x01;
        }
        bufferTX[posicao++] = setarPainel4;

        //conversão em segundos de hora e minuto passado, enviados nos 3 bytes menos significativos
        int segundosLigar = 0;
        // Example: 7:30 gives 7*3600 + 30*60 = 27000 = 0x006978, sent as 0x78, 0x69, 0x00. The
        // largest clock value, 23:59, gives 86340 = 0x015144, which still fits three bytes. Hour
        // and minute are signed bytes, so values above 127 would enter the sum as negatives.
        segundosLigar = ((horaLigarPainel*60)*60) + (minutoLigarPainel*60);

        byte bytesLigar[] = intToBytes(segundosLigar);

        // Only the three low bytes of the int are sent. The fourth is dropped.
        bufferTX[posicao++] = bytesLigar[0];
        bufferTX[posicao++] = bytesLigar[1];
        bufferTX[posicao++] = bytesLigar[2];

        //Horário para desligar
        int segundosDesligar = 0;
        segundosDesligar = ((horaDesligarPainel*60)*60) + (minutoDesligarPainel*60);

        byte bytesDesligar[] = intToBytes(segundosDesligar);

        bufferTX[posicao++] = bytesDesligar[0];
        bufferTX[posicao++] = bytesDesligar[1];
        bufferTX[posicao++] = bytesDesligar[2];

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Header and function bytes only, with zero padding up to the marker at 14.
     */
    public byte[] frasesGravadasNoPainel(byte endPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x3F;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xFA;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0xC7;
        bufferTX[posicao++] = setarPainel3;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Index 7 is inverted relative to the flag: true gives 0x00 and false gives 0x01.
     */
    public byte[] desligarPainel(byte endPainel, boolean boolDesligarPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x30;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xCF;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x70;
        bufferTX[posicao++] = setarPainel3;

        //byte com o estado do painel
        byte setarPainel4 = (byte) 0x00;
        if (!boolDesligarPainel){//true = painel desligado
            setarPainel4 = (byte) 0x01;
        }
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Payload is index 7 offset magnitude as given, index 8 sign marker (0x42 or 0), and index 9
     * mode (0x2C user, 0x21 automatic). Index 14 is not set here.
     */
    public byte[] ajusteOffSetLuminosidadeAutom (byte endPainel, byte ajusteOffset, boolean offSetNegativo, boolean ajusteUsuario){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x43;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x6E;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x3E;
        bufferTX[posicao++] = setarPainel3;

        //byte com o valor do off set
        bufferTX[posicao++] = ajusteOffset;

        //Caso seja negativo, incluir 'B' = 42
        byte setarPainel4 = (byte) 0x00;
        if (offSetNegativo){
            setarPainel4 = (byte) 0x42;
        }
        bufferTX[posicao++] = setarPainel4;

        //Caso o usuário tenha alterado o ajuste, incluir 0x2C, caso não 0x21 modo automatico
        byte setarPainel5 = (byte) 0x21;
        if (ajusteUsuario){
            setarPainel5 = (byte) 0x2C;
        }
        bufferTX[posicao++] = setarPainel5;

        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Shares function bytes 0x20 0x4C 0x3A with luminosidadeManual. The panel tells the two apart
     * only by index 7, which is 0 here and 1 there.
     */
    public byte[] luminosidadeAutomatica(byte endPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x20;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x4C;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x3A;
        bufferTX[posicao++] = setarPainel3;

        //byte indicando modo automatico
        byte setarPainel4 = (byte) 0x00;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase na posição 14
        byte delimitadorFrase = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = delimitadorFrase;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * The temperature byte goes to index 7 unchanged.
     */
    public byte[] temperaturaPainel (byte endPainel, byte temp) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x91;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x59;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0xAE;
        bufferTX[posicao++] = setarPainel3;

        //byte com temperatura desejada
        byte setarPainel4 = temp;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    public byte[] dingDong(byte endPainel, byte varDingDong){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[100];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xBA;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xCD;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0xFE;
        bufferTX[posicao++] = setarPainel3;

        //byte de mensagem para tocar o dingDong
        byte setarPainel4 = varDingDong;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Also uses a 100-byte buffer. The test byte goes to index 7 as given.
     */
    public byte[] testeLeds (byte endPainel, byte tst){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[100];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xB0;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xB8;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x80;
        bufferTX[posicao++] = setarPainel3;

        //byte com o teste dos leds
        byte setarPainel4 = tst;
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Index 7 is 0x95 to lock or 0x00 to unlock, and index 8 is the day count. The buffer is 100
     * bytes.
     */
    public byte[] bloqueioDoPainel (byte endPainel, byte diasParaBloqueio, boolean boolEParabloquearPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[100];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x03;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x19;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x2E;
        bufferTX[posicao++] = setarPainel3;

        //byte de mensagem se o painel está bloqueado
        byte setarPainel4 = (byte) 0x00;
        if (boolEParabloquearPainel){
            setarPainel4 = (byte) 0x95;
        }
        bufferTX[posicao++] = setarPainel4;

        //byte de dias que irão bloquear o painel
        byte setarPainel5 = diasParaBloqueio;
        bufferTX[posicao++] = setarPainel5;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Payload is index 7 magnitude in tenths, index 8 sign (1 means negative), and index 9 safety
     * flag. Example: -2.35 gives sign 1 and 23.5, which the cast truncates toward zero to 23. An
     * input of 12.0 gives 120, clamped to 100, so the usable range is plus or minus 10.0.
     */
    public byte[] offSetTemperatura (byte endPainel, double offSetTemp, boolean tempSegurancaAtivada){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[100];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte set= (byte) 0xB9;
        bufferTX[posicao++] = set;

        //segundo byte da função
        byte set2 = (byte) 0x6E;
        bufferTX[posicao++] = set2;

        //terceiro byte da função
        byte set3 = (byte) 0x3C;
        bufferTX[posicao++] = set3;

        //coferir se está positivo ou negativo
        byte set4 = (byte) 0x00;

        // NaN fails both comparisons and the later cast turns it into 0.
        if((offSetTemp) < 0){
            set4 = 1;
            offSetTemp = (-offSetTemp); // número negativo passado para positivo para mostrar o valor convertido em byte
        }
        //limitando o valor passado de temperatura ao máximo permitido
        offSetTemp = (offSetTemp*10); //multiplicar o valor por 10 para manter o ponto fora
        if(offSetTemp > 100){
            offSetTemp = 100; //colocar o valor máximo permitido
        }
        // The double is narrowed through int, truncating toward zero. The clamp keeps the value at
        // or below 100, so it fits a signed byte.
        byte setarPainel4 = (byte) offSetTemp;
        bufferTX[posicao++] = setarPainel4;
        bufferTX[posicao++] = set4;

        //byte indicando se a temperatura de segurança está ativada
        byte setarPainer6 = 0;
        if(tempSegurancaAtivada){
            setarPainer6 = 1;
        }
        bufferTX[posicao++] = setarPainer6;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * The 0xFF at index 14 is written inline, and fields continue after it at indexes 15 to 17.
     * This keeps the fixed marker position while sending more payload than other commands. The
     * buffer is 100 bytes.
     */
    public byte[] manutencaoPainel (byte endPainel, byte tipoDoPainel, double offSetTemp, byte novoEndPainel, boolean tempSegurancaAtivada, boolean rolarFraseAtivado, int qdadeColunasLeds, boolean painelSlave, boolean gravarNovoEnd){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[100];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        bufferTX[posicao++] = 1;
        bufferTX[posicao++] = 2;

        //byte com quantidade de byte da mensagem
        bufferTX[posicao++] = 5;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        bufferTX[posicao++] = 0x50; //P

        //segundo byte da função
        bufferTX[posicao++] = 123; //{

        //terceiro byte da função
        bufferTX[posicao++] = 0x4B; //K

        //byte com tipo de painel
        bufferTX[posicao++] = tipoDoPainel;

        //coferir se está positivo ou negativo
        byte setarPainel5 = (byte) 0x00;
        // Same offset encoding as offSetTemperatura: tenths clamped to 100, with the sign in a
        // separate byte.
        byte set4 = (byte) 0;

        double offSetTemperatura = offSetTemp;

        if(offSetTemperatura < 0){
            set4 = 1;
            offSetTemperatura = (-offSetTemperatura); // número negativo passado para positivo para mostrar o valor convertido em byte
        }
        //limitando o valor passado de temperatura ao máximo permitido
        offSetTemperatura = (offSetTemperatura*10); //multiplicar o valor por 10 para manter o ponto fora
        if(offSetTemperatura > 100){
            offSetTemperatura = 100; //colocar o valor máximo permitido
        }
        setarPainel5 = (byte) offSetTemperatura;

        bufferTX[posicao++] = setarPainel5;
        bufferTX[posicao++] = set4; //bytes 8 e 9

        bufferTX[posicao++] = novoEndPainel;// byte 10

        //byte indicando se a temperatura de segurança está ativada
        byte setarPainer6 = 0;
        if(tempSegurancaAtivada){
            setarPainer6 = 1;
        }
        bufferTX[posicao++] = setarPainer6;// byte 11

        // Quantidade de colunas de leds do tipo de painel
        byte setarPainer7 = 0;
        byte setarPainer8 = 0;

        // Only the low 16 bits of the column count are sent, low byte first. Example: 320 = 0x0140
        // goes out as 0x40, 0x01. Counts above 65535 wrap.
        byte bytesColunasLed[] = intToBytes(qdadeColunasLeds);
        setarPainer7 = bytesColunasLed[0];
        setarPainer8 = bytesColunasLed[1];

        bufferTX[posicao++] = setarPainer7; //byte 12
        bufferTX[posicao++] = setarPainer8; //byte 13
        bufferTX[posicao++] = (byte) 0xFF; //byte 14

        //Incluir se o painel é master ou slave 0 = master e 1 = slave
        byte masterEndereco = 0x00;
        if(painelSlave){
            masterEndereco = 0x01;
        }
        bufferTX[posicao++] = masterEndereco; //byte 15

        //byte varificar se o usuário deseja rolar frases
        //CASO NÃO TODOS AS FRASES AI APARECER DE UMA SÓ VEZ
        byte rolarFrase = 0x7A;
        if(rolarFraseAtivado){
            rolarFrase = 0x00;
        }
        bufferTX[posicao++] = rolarFrase; //byte 16

        // 0x00 requests storing the new address and 0x61 means do not store.
        byte gravarEeprom = 0x61;
        if(gravarNovoEnd == true){
            gravarEeprom = 0x00;
        }
        bufferTX[posicao++] = gravarEeprom; //byte 17

        //byte de delimitação de Frase
        bufferTX[34] = (byte) 0xFF;

        return bufferTX;
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when the if
     * unboxes it.
     */
    public byte[] sincronismoMasterSlave (byte endPainel, Boolean sincronizarPainel){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xF5;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x8B;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x39;
        bufferTX[posicao++] = setarPainel3;

        //byte de mensagem se o sincronismo está ativado
        byte setarPainel4 = (byte) 0x00;
        if (sincronizarPainel){
            setarPainel4 = (byte) 0x81;
        }
        bufferTX[posicao++] = setarPainel4;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Header and function bytes only. Index 14 is not set here.
     */
    public byte[] versaoFirmware(byte endPainel){

        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte versãoPainel= (byte) 0x9A;
        bufferTX[posicao++] = versãoPainel;

        //segundo byte da função
        byte versãoPainel2 = (byte) 0x1B;
        bufferTX[posicao++] = versãoPainel2;

        //terceiro byte da função
        byte versãoPainel3 = (byte) 0x50;
        bufferTX[posicao++] = versãoPainel3;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Four function bytes, so the orientation flag sits at index 8. A null Boolean throws
     * NullPointerException at the unboxing if.
     */
    public byte[] orientacaoDoPainel (byte endPainel, Boolean orientacaoVertical){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x80;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0xA1;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x73;
        bufferTX[posicao++] = setarPainel3;

        //quarto byte da função
        byte setarPainel4 = (byte) 0x3B;
        bufferTX[posicao++] = setarPainel4;

        //byte com orientação vertical ou horizontal
        byte setarPainel5 = (byte) 0x00;
        if (orientacaoVertical){
            setarPainel5 = (byte) 0x01;
        }
        bufferTX[posicao++] = setarPainel5;

        //byte informando o final do comando na posição 14
        byte setarPainel6 = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = setarPainel6;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Index 7 = 1 selects manual mode. Indexes 8 and 9 carry a scaled brightness, low byte first,
     * and index 10 carries the raw level.
     */
    public byte[] luminosidadeManual (byte endPainel, int intensidadeLuminosaLEDs) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x20;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x4C;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x3A;
        bufferTX[posicao++] = setarPainel3;

        //byte indicando modo manual
        byte setarPainel4 = (byte) 0x01;
        bufferTX[posicao++] = setarPainel4;

        //conversão da intensidade luminosa
        int intIntensidadeLuminosa = 0;
        // Example: level 3 gives 90 = 0x005A, sent as 0x5A, 0x00. Level 50 gives 3000 = 0x0BB8,
        // sent as 0xB8, 0x0B. The scale jumps from 120 at level 4 to 300 at level 5, and level 99
        // reaches 5940, which still fits 16 bits.
        if (intensidadeLuminosaLEDs  < 5){
            intIntensidadeLuminosa = (intensidadeLuminosaLEDs*30);
        } else {
            intIntensidadeLuminosa = (intensidadeLuminosaLEDs*60);
        }
        // Only negative levels produce a negative product, and they are sent as 0.
        if (intIntensidadeLuminosa < 0){
            intIntensidadeLuminosa = 0;
        }
        byte bytesIntIntensidadeLuminosa[] = intToBytes(intIntensidadeLuminosa);

        byte byteIntMaisSiginificativo = bytesIntIntensidadeLuminosa[1];
        byte byteIntMenosSiginificativo = bytesIntIntensidadeLuminosa[0];
        // Any level above 99 forces both bytes to 0xFF, whatever the product.
        if(intensidadeLuminosaLEDs>99){
            byteIntMenosSiginificativo = (byte) 0xFF; //byte baixo
            byteIntMaisSiginificativo = (byte) 0xFF; //byte alto
        }

        byte setarPainel5 = byteIntMenosSiginificativo;
        byte setarPainel6 = byteIntMaisSiginificativo;
        bufferTX[posicao++] = setarPainel5;
        bufferTX[posicao++] = setarPainel6;

        // The raw level keeps only its low 8 bits. For example 300 is sent as 0x2C.
        byte intensidadeLuminosa = (byte) intensidadeLuminosaLEDs;
        bufferTX[posicao++] = intensidadeLuminosa;

        //byte informando o final do comando na posição 14
        byte setarPainel7 = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = setarPainel7;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * The phrase bank number goes to index 7 unchanged.
     */
    public byte[] mudarBancoDeFrasesDoPainel (byte endPainel, byte bancoDeFrases) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x10;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x2B;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x9F;
        bufferTX[posicao++] = setarPainel3;

        //byte com o banco de frases
        byte setarPainel4 =  bancoDeFrases;
        bufferTX[posicao++] = setarPainel4;

        //byte informando o final do comando na posição 14
        byte setarPainel6 = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = setarPainel6;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Layout is index 7 timer type, then hour, minute and second at indexes 8 to 10, sent as given
     * with no range check.
     */
    public byte[] cronometroDigital (byte endPainel, byte tipoDoCronometro, byte horaCronometro, byte minutoCronometro, byte segundoCronometro){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xC0;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x31;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x03;
        bufferTX[posicao++] = setarPainel3;

        //byte para o tipo do cronometro
        byte setarPainel4 =  tipoDoCronometro;
        bufferTX[posicao++] = setarPainel4;

        // Mensagem da hora
        byte setarPainel5 = horaCronometro;
        bufferTX[posicao++] = setarPainel5;

        // Mensagem da minuto
        byte setarPainel6 = minutoCronometro;
        bufferTX[posicao++] = setarPainel6;

        // Mensagem da segundos
        byte setarPainel7 = segundoCronometro;
        bufferTX[posicao++] = setarPainel7;

        //byte para final de comando na posição 14
        byte setarPainel8 = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = setarPainel8;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * The activation byte goes to index 7 unchanged.
     */
    public byte[] ativarPainelDeSenhas (byte endPainel, byte ativarPainelSenhas) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xA3;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x49;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0xDE;
        bufferTX[posicao++] = setarPainel3;

        //byte de ativação do painel de senhas
        byte setarPainel4 =  ativarPainelSenhas;
        bufferTX[posicao++] = setarPainel4;

        //byte informando o final do comando na posição 14
        byte setarPainel6 = (byte) 0xFF;
        posicao = 14;
        bufferTX[posicao++] = setarPainel6;

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Index 7 is the on/off flag, and indexes 8 to 11 hold all four bytes of the counter, low byte
     * first. Example: 1000 gives 0xE8, 0x03, 0x00, 0x00, and -1 gives four 0xFF bytes.
     */
    public byte[] painelCipa (byte endPainel, boolean booleanAtivarCipa, int valorContador) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        bufferTX[posicao++] = 1;
        bufferTX[posicao++] = 2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x2F;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x0B;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x94;
        bufferTX[posicao++] = setarPainel3;

        //byte de ativação do painel cipa
        byte setarPainel4 = 0;
        if(booleanAtivarCipa){
            setarPainel4 = 0x01;
        }
        bufferTX[posicao++] = setarPainel4;

        byte bytesContador[] = intToBytes(valorContador);

        bufferTX[posicao++] = bytesContador[0];
        bufferTX[posicao++] = bytesContador[1];
        bufferTX[posicao++] = bytesContador[2];
        bufferTX[posicao++] = bytesContador[3]; //byte 11

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Only the low three bytes of the counter are sent, low byte first, at indexes 8 to 10.
     * Example: 1000 gives 0xE8, 0x03, 0x00. Values above 0xFFFFFF lose their top byte.
     */
    public byte[] funcoesPainelDeSenhas (byte endPainel, byte funcoesSenha, int valorContador) {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0xA4;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x4A;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0xDF;
        bufferTX[posicao++] = setarPainel3;

        //byte com quantidade de byte para escolher o banco de senhas
        byte enderecoBancoSenhas = funcoesSenha;
        bufferTX[posicao++] = enderecoBancoSenhas;


        byte bytesContador[] = intToBytes(valorContador);

        byte menosMaiorSiginificativo = bytesContador[2];
        byte maisMenorSiginificativo = bytesContador[1];
        byte byteMenorSiginificativo = bytesContador[0];

        bufferTX[posicao++] = byteMenorSiginificativo;
        bufferTX[posicao++] = maisMenorSiginificativo;
        bufferTX[posicao++] = menosMaiorSiginificativo; //byte 10

        //byte de delimitação de Frase
        byte delimitadorFrase = (byte) 0xFF;
        bufferTX[34] = delimitadorFrase;

        return bufferTX;
    }

    /**
     * Takes no address; the address slot is fixed at 0xFF.
     */
    public byte[] solicitarEnderecoPaineis () {
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = (byte) 0xFF;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x9B;
        bufferTX[posicao++] = setarPainel;

        //segundo e terceiro bytes da função
        byte setarPainel2 = (byte) 0x2B;
        bufferTX[posicao++] = setarPainel2;
        byte setarPainel3 = (byte) 0x60;
        bufferTX[posicao++] = setarPainel3;

        //byte de final do comando na posição 14
        posicao = 14;
        bufferTX[posicao++] = (byte) 0xFF;
        bufferTX[34] = (byte) 0xFF;

        return bufferTX;
    }

    /**
     * All flags and times are boxed, so any null argument throws NullPointerException on unboxing.
     * The payload runs through index 14, so here index 14 holds TempoTemperatura and not 0xFF.
     */
    public byte[] programarRelogioDigital(byte endPainel, Boolean passarFrases, Boolean passarHora, Boolean passarData, Boolean passarAno, Boolean passarTemperautra, Byte TempoHora, Byte TempoTemperatura, Byte TempoData){
        //inicializar buffer de transmissão
        byte[] bufferTX = new byte[40];
        int posicao = 0;

        //Inicializar a quantidade de bytes do cabeçalho
        byte BytesCabecalho = 1;
        bufferTX[posicao++] = BytesCabecalho;
        byte BytesCabecalho2 = 2;
        bufferTX[posicao++] = BytesCabecalho2;

        //byte com quantidade de byte da mensagem
        byte qdtd_bytes_mensagem = 5;
        bufferTX[posicao++] = qdtd_bytes_mensagem;

        //Byte de endereço
        bufferTX[posicao++] = endPainel;

        //Função do byte de mensagem
        byte setarPainel= (byte) 0x2C;
        bufferTX[posicao++] = setarPainel;

        //segundo byte da função
        byte setarPainel2 = (byte) 0x89;
        bufferTX[posicao++] = setarPainel2;

        //terceiro byte da função
        byte setarPainel3 = (byte) 0x3A;
        bufferTX[posicao++] = setarPainel3;

        //byte de frase se é frase ou não
        byte programacaoFrases = 0x00;
        if (passarFrases){
            programacaoFrases = (byte) 0x01;
        }
        byte setarPainel4 =  programacaoFrases;
        bufferTX[posicao++] = setarPainel4;

        //byte de frase se é hora ou não
        byte programacaoHoras = 0x00;
        if (passarHora){
            programacaoHoras = (byte) 0x01;
        }
        byte setarPainel5 =  programacaoHoras;
        bufferTX[posicao++] = setarPainel5;

        //byte de frase se é data ou não
        byte programacaoData = 0x00;
        if (passarData){
            programacaoData = (byte) 0x01;
        }
        byte setarPainel6 =  programacaoData;
        bufferTX[posicao++] = setarPainel6;

        //byte de frase se é ano ou não
        byte programacaAnos = 0x00;
        if (passarAno){
            programacaAnos = (byte) 0x01;
        }
        byte setarPainel7 =  programacaAnos;
        bufferTX[posicao++] = setarPainel7;

        //byte de frase se é temperatura ou não
        byte programacaTemperatura = 0x00;
        if (passarTemperautra){
            programacaTemperatura = (byte) 0x01;
        }
        byte setarPainel8 =  programacaTemperatura;
        bufferTX[posicao++] = setarPainel8;

        //byte de frase para passar horas
        byte setarPainel9 =  TempoHora;
        bufferTX[posicao++] = setarPainel9;

        //byte de frase para passar data
        byte setarPainel10 =  TempoData;
        bufferTX[posicao++] = setarPainel10;

        //byte de frase para passar temperatura
        byte setarPainel11 =  TempoTemperatura;
        bufferTX[posicao++] = setarPainel11;

        //byte informando o final do comando
        byte finalComando = (byte) 0xFF;
        bufferTX[34] = finalComando;

        return bufferTX;
    }


    /**
     * Returns the two's complement of the byte sum, so the sum of all bytes plus the result is 0
     * modulo 256. Example: bytes 1, 2, 5 sum to 8, and the result is 0xF8, since 8 + 0xF8 = 0x100.
     * An empty array gives 0x00.
     */
    private byte geradorDeChecksum(byte[] bufferBytes) {
        int somaByte = 0;
        for (byte bufferByte : bufferBytes) {
            // Signed bytes add as negatives, but after the mask the low 8 bits match the unsigned
            // sum.
            somaByte += bufferByte;
        }

        // Ajuste para garantir o funcionamento correto, mesmo com números negativos.
        // Embora checksums nunca resultem em números negativos,
        // o Java não tem 'Unsigned Bytes'.
        somaByte = somaByte & 0xff;

        // Complement plus one is negation modulo 256. Example: a sum of 0x08 becomes 0xF7, then
        // 0xF8.
        final byte checksumByte = (byte) ~somaByte;
        final byte checksumDoisByte = (byte) (checksumByte + 1);

        return checksumDoisByte;
    }

    /**
     * Little-endian split: index 0 is the lowest byte. Example: 0x12345678 becomes 0x78, 0x56,
     * 0x34, 0x12. A negative int gives 0xFF in the upper bytes.
     */
    private byte[] intToBytes(int i) {
        byte[] result = new byte[4];
        result[3] = (byte) (i >> 24);
        result[2] = (byte) (i >> 16);
        result[1] = (byte) (i >> 8);
        result[0] = (byte) i;
        return result;
    }


    /**
     * Returns 140 zero bytes with no header, address or end marker.
     */
    public byte[] enviarFrase(){
        //buffer de transmissão vazio
        byte[] bufferTX = new byte[140];

        return bufferTX;
    }

}
