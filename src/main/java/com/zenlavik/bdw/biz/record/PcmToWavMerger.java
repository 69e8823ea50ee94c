/*
 * Builds one WAV file by writing a 44-byte header sized from the combined length of the given PCM
 * files, then appending each file's raw bytes in list order. The header always declares 16-bit
 * PCM, two channels at 8000 Hz, so the inputs are expected to already be in that layout. Header or
 * I/O failures are logged and reported as false. The source PCM files are deleted only after the
 * whole copy succeeds. An empty list yields a header-only file with a data size of 0.
 */
package com.zenlavik.bdw.biz.record;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PcmToWavMerger {

    public static boolean mergeToWav(List<String> pcmFileList, String wavFilePath) {

        final int fileNum = pcmFileList.size();
        final File[] files = new File[fileNum];

        Log.d("PcmToWav", wavFilePath);

        // The lengths are summed before any writing so the header can state the data size up
        // front; the total is kept in an int.
        int pcmDataTotalLength = 0;
        for (int i = 0; i < fileNum; i++) {
            files[i] = new File(pcmFileList.get(i));
            pcmDataTotalLength += files[i].length();
        }

        // 填充wav音频文件头数据
        WavHeader wavHeader = new WavHeader();
        // The RIFF chunk size leaves out the 8-byte RIFF id and size fields, so it is the data
        // length plus the other 36 header bytes (44 - 8).
        wavHeader.chunkSize = pcmDataTotalLength + 36;
        wavHeader.fmtChunkSize = 16;
        wavHeader.audioFormat = 1;
        wavHeader.numChannels = 2;
        wavHeader.sampleRate = 8000;
        wavHeader.bitsPerSample = 16;
        // 2 channels * 16 bits / 8 = 4 bytes per frame, which gives a byte rate of 4 * 8000 =
        // 32000.
        wavHeader.blockAlign = (short) (wavHeader.numChannels * wavHeader.bitsPerSample / 8);
        wavHeader.byteRate = wavHeader.blockAlign * wavHeader.sampleRate;
        wavHeader.dataSize = pcmDataTotalLength;

        byte[] headerBytes;
        try {
            headerBytes = wavHeader.toBytes();
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }
        // The thirteen header fields add up to 44 bytes; any other length means the id arrays were
        // altered, so nothing is written.
        if (headerBytes.length != 44) {
            return false;
        }

        final File file = new File(wavFilePath);
        // An earlier file at this path is removed before the new one is created.
        if (file.exists()) {
            file.delete();
        }

        OutputStream stream = null;
        InputStream in = null;
        try {
            byte[] buffer = new byte[4096];
            stream = new BufferedOutputStream(new FileOutputStream(wavFilePath));
            stream.write(headerBytes, 0, headerBytes.length);
            for (int i = 0; i < fileNum; i++) { // 合并pcm文件
                in = new BufferedInputStream(new FileInputStream(files[i]));
                int r;
                while ((r = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, r);
                }
                // Nulling after each close keeps the finally block from closing the same stream
                // twice; stream is handled the same way below.
                in.close();
                in = null;
            }
            stream.close();
            stream = null;
        } catch (FileNotFoundException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(stream);
        }

        // Reached only on success, so a failed merge leaves the PCM inputs in place.
        deleteFiles(pcmFileList);
        Log.i("PcmToWav", "mergePCMFilesToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));

        return true;
    }

    /**
     * Ignores null and logs close errors instead of rethrowing them, so an IOException from
     * closing in the finally block does not escape.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.e("PcmToWav", "close failed", e);
        }
    }

    private static void deleteFiles(List<String> pcmFileList) {
        for (int i = 0; i < pcmFileList.size(); i++) {
            File file = new File(pcmFileList.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
