/*
 * Parses a JSON array of provinces from a stream into a three-level tree. Each PlaceModel holds
 * cities, and each CityModel holds areas; all levels share id, name and the selection flag.
 * parserJson reads the whole stream into memory, decodes it as UTF-8 and passes the text to Gson.
 * The streams are released in finally whether parsing succeeds or throws.
 */
package com.zenlavik.bdw.bean;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlavik.bdw.tools.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlaceModel extends PlaceBaseInfoModel {
    public List<CityModel> city = new ArrayList<>();

    public static class CityModel extends PlaceBaseInfoModel {
        public List<PlaceBaseInfoModel> area = new ArrayList<>();
    }

    @Override
    public String toString() {
        return String.format("id -> %s,name -> %s", this.id, this.name);
    }

    public static List<PlaceModel> parserJson(@NonNull InputStream pathInputStream) throws IOException {
        List<PlaceModel> data = new ArrayList<>();
        String string = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        try {
            int len = -1;
            // Copies the input in 8 KB chunks until read reports the end of the stream.
            while ((len = pathInputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, len);
            }
            byte[] result = outputStream.toByteArray();
            string = new String(result, "utf-8");
            Gson gson = new Gson();
            // Gson returns null for empty input, so the method can return null instead of the
            // empty list set above.
            data = gson.fromJson(string, new TypeToken<List<PlaceModel>>() {

            }.getType());
        } finally {
            CommonUtil.release(pathInputStream, outputStream);
        }
        return data;
    }
}
