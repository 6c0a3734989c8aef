/*
 * Bridges an audio-jack serial link to a listener that receives skin humidity and oil readings.
 * Bytes decoded by SerialDecoder are passed one at a time into FramingEngine, which hands each
 * complete packet to decodeAndUpdate. Packets are passed on only while the receive state is START.
 * sendByte with START_CODE turns receiving on and, if a wired headset is plugged in, writes a
 * five-byte request frame ten times. stop turns receiving off in both this class and the framer.
 */
package com.garberia;

import android.media.AudioManager;

import umich.framjack.core.FramingEngine;
import umich.framjack.core.OnBytesAvailableListener;
import umich.framjack.core.SerialDecoder;

public class ApplicationInterface {
	
	private enum ReceiveState{
		START, STOP
	}
	
	/**
	 * Only this value makes sendByte do anything; every other value is ignored.
	 */
	public final static int START_CODE = 0xAB;
	
	/**
	 * Set to START only by sendByte with START_CODE, and set back to STOP by the constructor and
	 * by stop; decodeAndUpdate drops packets unless it is START.
	 */
	private ReceiveState _receiveState;
	
	private UpdateListener _listener = null;
	
	public interface UpdateListener{
		public void Update(int skinHumidity, int skinOil);
	}
	
	/***************** Member Variables ***************/
	
	private FramingEngine.IncomingPacketListener _incomingPacketListener = new FramingEngine.IncomingPacketListener(){

		@Override
		public void IncomingPacketReceive(int[] packet) {
			
			decodeAndUpdate(packet);
		}
		
	};
	
	private OnBytesAvailableListener _bytesAvailableListener = new OnBytesAvailableListener(){

		@Override
		public void onBytesAvailable(int size) {
			// Moves exactly size bytes from the decoder into the framer, one readByte per byte, so
			// their order is kept.
			while(size > 0){
				int inputData = _serialDecoder.readByte();
				_framer.receiveByte(inputData);
				size--;
			}
		}
	};

	private FramingEngine _framer = null;
	private SerialDecoder _serialDecoder = null;
	private AudioManager am;
	
	public ApplicationInterface(AudioManager am){
		
		this.am = am;
		_receiveState = ReceiveState.STOP;
		
		_framer = new FramingEngine();
		_serialDecoder = new SerialDecoder();
		
		_serialDecoder.registerBytesAvailableListener(_bytesAvailableListener);
		_framer.registerIncomingPacketListener(_incomingPacketListener);
	}
	
	public void sendByte(int inputData){
	
		if(inputData == START_CODE){
			_receiveState = ReceiveState.START;
			_framer.setReceiveState(true);
			
			if(am.isWiredHeadsetOn() == true){
				// Frame: start byte, data, constant, checksum (data ^ constant), end byte
				int Data[] = new int[5];
				Data[0] = 0xBB;
				Data[1] = inputData;
				Data[2] = 0xCA;
				Data[4] = 0xAA;
				// Computed after Data[1] and Data[2] are set; for input 0xAB the checksum is 0xAB
				// ^ 0xCA = 0x61.
				Data[3] = Data[1] ^ Data[2];
			
				// The same frame is queued ten times, and updateOutputBuffer is called after every
				// five-byte copy.
				for(int k = 0; k < 10; k++){
					for(int i = 0; i < Data.length; i++){
						_serialDecoder.sendByte(Data[i]);
					}
					_serialDecoder._audioReceiver.updateOutputBuffer();
				}
			}
		}
	}
	
	/**
	 * Synchronized with registerOnUpdateListener; a packet whose index 1 is 1 must hold at least
	 * five values, since index 4 is read.
	 */
	private synchronized void decodeAndUpdate(int[] packet) {
	
		// Filter out packet if not requested
		if(_receiveState != ReceiveState.START)
			return;
		
		// Skin feedback packet carries humidity and oil values
		if(packet[1] == 1){
			// Index 2 is skipped; humidity is at index 3 and oil at index 4.
			int skinHumid = packet[3];
			int skinOil = packet[4];
		
			OnUpdateListener(skinHumid, skinOil);
		}
	}
	
	
	public void start(){
		
		_serialDecoder.start();
	}
	
	public void stop(){
		
		_receiveState = ReceiveState.STOP;
		_framer.setReceiveState(false);
		_serialDecoder.stop();
	}

	public synchronized void registerOnUpdateListener(UpdateListener listener){

		_listener = listener;
	}
	
	/**
	 * With no registered listener the reading is dropped.
	 */
	public void OnUpdateListener(int skinHumidity, int skinOil){
		
		if(_listener != null){
			_listener.Update(skinHumidity, skinOil);
		}
	}
}
