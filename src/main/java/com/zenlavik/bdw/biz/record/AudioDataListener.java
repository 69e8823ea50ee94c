/*
 * Callback that receives size bytes of audio, starting at offset in data.
 */
package com.zenlavik.bdw.biz.record;

/**
 * 数据回调
 */
public interface AudioDataListener {
    void onAudioData(byte[] data, int offset, int size);
}
