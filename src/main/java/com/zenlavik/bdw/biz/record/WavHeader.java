/*
 * Holds the fields of a canonical 44-byte WAV header and serializes them in file order. Every
 * number is written least-significant byte first, and every four-character id is written one byte
 * per char. Callers fill in the numeric fields and then call toBytes.
 */
package com.zenlavik.bdw.biz.record;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * WAV文件的头信息类
 */
public class WavHeader {

    public final char riffId[] = {'R', 'I', 'F', 'F'}; // 4字节
    public int    chunkSize;                           // 4字节 文件长度
    public char   waveId[] = {'W', 'A', 'V', 'E'};     // 4字节
    public char   fmtId[] = {'f', 'm', 't', ' '};      // 4字节
    public int    fmtChunkSize;                        // 4字节
    public short  audioFormat;                         // 2字节
    public short  numChannels;                         // 2字节
    public int    sampleRate;                          // 4字节
    public int    byteRate;                            // 4字节
    public short  blockAlign;                          // 2字节
    public short  bitsPerSample;                       // 2字节
    public char   dataId[] = {'d', 'a', 't', 'a'};     // 4字节
    public int    dataSize;                            // 4字节

    /**
     * The result is 44 bytes only while each id array holds four chars; PcmToWavMerger rejects any
     * other size.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        writeChars(output, riffId);
        writeInt(output, chunkSize);
        writeChars(output, waveId);
        writeChars(output, fmtId);
        writeInt(output, fmtChunkSize);
        writeShort(output, audioFormat);
        writeShort(output, numChannels);
        writeInt(output, sampleRate);
        writeInt(output, byteRate);
        writeShort(output, blockAlign);
        writeShort(output, bitsPerSample);
        writeChars(output, dataId);
        writeInt(output, dataSize);
        output.flush();
        byte[] result = output.toByteArray();
        output.close();
        return result;
    }

    /**
     * Shifting left and then arithmetically right isolates one byte: val << 16 >> 24 keeps bits 8
     * to 15 and val << 24 >> 24 keeps bits 0 to 7, so 0x0102 is written as 02 01.
     */
    private void writeShort(ByteArrayOutputStream output, int val) throws IOException {
        byte[] buffer = new byte[2];
        buffer[1] = (byte) (val << 16 >> 24);
        buffer[0] = (byte) (val << 24 >> 24);
        output.write(buffer);
    }

    /**
     * This is the same little-endian split over four bytes; for example, 32000 (0x7D00) becomes 00
     * 7D 00 00.
     */
    private void writeInt(ByteArrayOutputStream output, int val) throws IOException {
        byte[] buffer = new byte[4];
        buffer[3] = (byte) (val >> 24);
        buffer[2] = (byte) (val << 8 >> 24);
        buffer[1] = (byte) (val << 16 >> 24);
        buffer[0] = (byte) (val << 24 >> 24);
        output.write(buffer);
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so each char contributes one
     * byte.
     */
    private void writeChars(ByteArrayOutputStream output, char[] ca) {
        for (int i = 0; i < ca.length; i++) {
            output.write(ca[i]);
        }
    }
}
