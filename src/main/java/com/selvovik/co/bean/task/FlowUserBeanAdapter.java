/*
 * Converts AdvanceTrackingFlowUserBean to and from JSON with Gson's streaming reader and writer
 * instead of reflection. write emits a fixed list of string fields. read walks an object key by
 * key, copies known keys into a new bean and skips the rest. Any input that is not a JSON object,
 * including a JSON null, is consumed and read as null, so a non-object entry in a list becomes a
 * null element rather than an error.
 */
package com.selvovik.co.bean.task;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FlowUserBeanAdapter extends TypeAdapter<AdvanceTrackingFlowUserBean> {
    
    @Override
    public void write(JsonWriter out, AdvanceTrackingFlowUserBean value) throws IOException {
        // A null bean becomes a JSON null instead of an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Seven fields are written in this fixed order; user_id, which read accepts, is not among
        // them.
        out.name("user_name").value(value.getUser_name());
        out.name("user_code").value(value.getUser_code());
        out.name("user_position").value(value.getUser_position());
        out.name("remark").value(value.getRemark());
        out.name("check_result_msg").value(value.getCheck_result_msg());
        out.name("check_time").value(value.getCheck_time());
        out.name("check_msg").value(value.getCheck_msg());
        out.endObject();
    }
    
    @Override
    public AdvanceTrackingFlowUserBean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token != JsonToken.BEGIN_OBJECT) {
            // skipValue consumes the whole value, nested arrays or objects included, so the reader
            // stays positioned on the next token.
            in.skipValue();
            return null;
        }
        
        AdvanceTrackingFlowUserBean bean = new AdvanceTrackingFlowUserBean();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            JsonToken valueToken = in.peek();
            // A null value is consumed and leaves the bean's field at its default, so a null value
            // and an absent key read the same.
            if (valueToken == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "user_id":
                    // The server may send user_id either as a string or as a number
                    if (valueToken == JsonToken.STRING) {
                        bean.setUser_id(in.nextString());
                    } else if (valueToken == JsonToken.NUMBER) {
                        // A numeric id keeps its literal text, so 42 is stored as "42". This
                        // matches the beans' objectToString, which would also give "42".
                        bean.setUser_id(in.nextString());
                    } else {
                        // Any other token type for user_id, such as a boolean, is dropped and the
                        // id stays unset.
                        in.skipValue();
                    }
                    break;
                case "user_name":
                    // nextString also accepts a number token and returns its literal text. A
                    // boolean, array or object here makes it throw IllegalStateException.
                    bean.setUser_name(in.nextString());
                    break;
                case "user_code":
                    bean.setUser_code(in.nextString());
                    break;
                case "user_position":
                    bean.setUser_position(in.nextString());
                    break;
                case "remark":
                    bean.setRemark(in.nextString());
                    break;
                case "check_result_msg":
                    bean.setCheck_result_msg(in.nextString());
                    break;
                case "check_time":
                    bean.setCheck_time(in.nextString());
                    break;
                case "check_msg":
                    bean.setCheck_msg(in.nextString());
                    break;
                default:
                    // Unknown keys are skipped together with any nested values, so extra fields
                    // sent by the server do not stop parsing.
                    in.skipValue();
                    break;
            }
        }
        // endObject must follow the loop to consume the closing brace; without it the reader would
        // still be positioned inside this object.
        in.endObject();
        return bean;
    }
}
