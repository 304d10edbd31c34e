/*
 * Groups a Bluetooth adapter, device and socket as public fields, all null until other code
 * assigns them.
 */
package br.com.lorlelix.brasil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class BluetoothInits {
    public BluetoothAdapter meuBluetoothAdapter = null;
    public BluetoothDevice meuBluetoothDevice = null;
    public BluetoothSocket meuBluetoothSocket = null;
}
