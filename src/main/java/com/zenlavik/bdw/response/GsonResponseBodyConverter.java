/*
 * Retrofit converter that reads the whole response body as text and, when its "data" member holds
 * an empty string, rewrites the JSON as a ResponseBean carrying only code and msg. Gson then
 * parses the possibly rewritten text into the requested type.
 */
package com.zenlavik.bdw.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.tools.EntitySerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * OkHttp3返回的String数据解析成自己需要的javaBean
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final Type type;

  GsonResponseBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    String response = value.string();
    try {
      // data 为空或者为 null 时, 进行需要填充
      JsonObject fullObject = new JsonParser().parse(response).getAsJsonObject();
      int code = fullObject.get("code").getAsInt();
      String msg = fullObject.get("msg").getAsString();
      JsonElement dataObject = fullObject.get("data");
      // Only a primitive data value whose text is empty, such as "data":"", triggers the rewrite;
      // for an object or JSON null, getAsString throws, the catch swallows it and the original
      // text is kept, as it is when code or msg is missing.
      if (dataObject != null && TextUtils.isEmpty(dataObject.getAsString())) {
        response = EntitySerializer.serializerEntity(new ResponseBean<>(code, msg));
      }
    } catch (Exception e) {
    }finally {
      // The body was already fully read by string(), so closing it here releases it on both the
      // normal and the exception path.
      value.close();
    }
    // Parsing sits outside the try, so malformed JSON surfaces as an exception such as
    // JsonSyntaxException, which ResponseCallback.onFailure reports as a parse error.
    return gson.fromJson(response, type);
  }
}
