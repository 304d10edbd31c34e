/*
 * Fills a ListView with the phone's bonded Bluetooth devices and returns the tapped one to the
 * activity that started this screen. The devices are kept in a list that runs parallel to the
 * adapter's rows, so a click position leads straight to its device.
 */
package br.com.lorlelix.brasil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the paired devices, name and MAC on each row. Choosing one returns RESULT_OK with the MAC
 * under ENDERECO_MAC and the name under "nomeDispositivo"; Back returns no result.
 */
public class ListaDispositivos extends AppCompatActivity {

    /**
     * Public so the caller can read the address back out of the result intent under the same key.
     */
    public static final String ENDERECO_MAC = "enderecoMAC";

    /**
     * Row i of the adapter and element i here are filled in the same loop, so a click position
     * indexes this list directly.
     */
    private final ArrayList<BluetoothDevice> dispositivos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_dispositivos);

        // Uma linha por dispositivo pareado, na mesma ordem da lista dispositivos
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // One pass both stores the device and adds its "name newline MAC" label, which keeps the
        // two lists in the same order.
        for (BluetoothDevice dispositivo : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            dispositivos.add(dispositivo);
            adapter.add(dispositivo.getName() + "\n" + dispositivo.getAddress());
        }
        ListView listViewDispositivos_ = (ListView) findViewById(R.id.listViewDispositivos);
        listViewDispositivos_.setAdapter(adapter);
        listViewDispositivos_.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, which matches the index in dispositivos because both
                // lists were built together.
                BluetoothDevice dispositivo = dispositivos.get(position);
                Intent intent = new Intent();
                intent.putExtra(ENDERECO_MAC, dispositivo.getAddress());
                intent.putExtra("nomeDispositivo", dispositivo.getName());
                // The result is set before finish() so that the caller's onActivityResult receives
                // RESULT_OK with these extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
