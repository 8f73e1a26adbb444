package com.valledor.networkface.deserializer;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Float 容错解析：null 或空字符串为 0，数字字符串按数值解析
 */
public class FloatAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return (float) 0;
        }
        String s = in.nextString().trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return (float) 0;
        }
        try {
            return new BigDecimal(s).floatValue();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Expected a number but was \"" + s + "\"", e);
        }
    }
}
