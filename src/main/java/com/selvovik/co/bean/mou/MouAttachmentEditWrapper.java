/*
 * Response wrapper for editing a MOU attachment. It keeps the title list, the attachment info and
 * the library image list as raw Gson JsonElement trees and converts them on demand. Each getter
 * builds fresh objects on every call, returns an empty list (or null for info) when the element is
 * missing or the wrong JSON type, and skips array entries that are not objects. Because
 * JsonElement is not Serializable, the outer class and AttachmentInfoBean use custom
 * writeObject/readObject. These carry those trees as JSON strings after the default fields, and
 * the read order must match the write order. The nested beans are plain Gson targets filled by
 * reflection and exposed only through getters.
 */
package com.selvovik.co.bean.mou;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovik.co.bean.common.CommonSelectBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MouAttachmentEditWrapper implements Serializable {
    private int error;
    private String error_msg;
    private String ref_table;
    private int ref_table_id;
    /**
     * Raw JSON, any shape; only an array is used by getTitle_list.
     */
    private JsonElement title_list;
    private JsonElement info;
    private JsonElement lib_image_list;

    public int getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getRef_table() {
        return ref_table;
    }

    public int getRef_table_id() {
        return ref_table_id;
    }

    /**
     * Maps each object entry by hand: a missing "item_key" or "item_title" becomes "", and a
     * missing "is_default" becomes 0. For example, {"item_key":"5"} gives key "5", title "" and no
     * default. A new list is returned each time, so edits to it are not stored.
     */
    public List<CommonSelectBean> getTitle_list() {
        if (title_list == null || !title_list.isJsonArray()) {
            return new ArrayList<>();
        }
        List<CommonSelectBean> result = new ArrayList<>();
        JsonArray array = title_list.getAsJsonArray();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject obj = element.getAsJsonObject();
            CommonSelectBean bean = new CommonSelectBean();
            bean.setItem_key(obj.has("item_key") ? obj.get("item_key").getAsString() : "");
            bean.setItem_title(obj.has("item_title") ? obj.get("item_title").getAsString() : "");
            bean.setIs_default(obj.has("is_default") ? obj.get("is_default").getAsInt() : 0);
            result.add(bean);
        }
        return result;
    }

    /**
     * Parses the raw object on every call. Null means the info is absent or not a JSON object.
     */
    public AttachmentInfoBean getInfo() {
        if (info == null || !info.isJsonObject()) {
            return null;
        }
        return new Gson().fromJson(info, AttachmentInfoBean.class);
    }

    public List<LibImageBean> getLib_image_list() {
        if (lib_image_list == null || !lib_image_list.isJsonArray()) {
            return new ArrayList<>();
        }
        List<LibImageBean> result = new ArrayList<>();
        JsonArray array = lib_image_list.getAsJsonArray();
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                result.add(new Gson().fromJson(element, LibImageBean.class));
            }
        }
        return result;
    }

    /**
     * Temporarily nulls the JsonElement fields so defaultWriteObject only writes the serializable
     * fields. The finally block puts them back even when the write throws, so the live object is
     * never left emptied.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement titles = title_list, details = info, images = lib_image_list;
        title_list = null;
        info = null;
        lib_image_list = null;
        try {
            out.defaultWriteObject();
        } finally {
            title_list = titles;
            info = details;
            lib_image_list = images;
        }
        // Written after the default fields in the order titles, info, images; readObject reads in
        // exactly this order. A null element is written as a null string and comes back as null.
        out.writeObject(toJsonString(titles));
        out.writeObject(toJsonString(details));
        out.writeObject(toJsonString(images));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Each string is parsed back into a JsonElement tree, restoring the state the getters read
        // from.
        title_list = fromJsonString((String) in.readObject());
        info = fromJsonString((String) in.readObject());
        lib_image_list = fromJsonString((String) in.readObject());
    }

    /**
     * Shared with AttachmentInfoBean; serializes the tree to compact JSON text and keeps null as
     * null.
     */
    private static String toJsonString(JsonElement element) {
        return element == null ? null : element.toString();
    }

    private static JsonElement fromJsonString(String json) {
        return json == null ? null : new Gson().fromJson(json, JsonElement.class);
    }

    /**
     * Attachment details as returned in "info". The image and attachment arrays stay raw and are
     * parsed per call, following the same rules as the outer getters.
     */
    public static class AttachmentInfoBean implements Serializable {
        private String uid;
        private String ref_table;
        private int ref_table_id;
        private String title;
        private int title_id;
        private String remark;
        private int state;
        private String create_time;
        private String create_user_id;
        private String create_user_name;
        private String update_time;
        private String update_user_id;
        private String update_user_name;
        private JsonElement image_list;
        private JsonElement attachment_list;

        public String getUid() {
            return uid;
        }

        public String getRef_table() {
            return ref_table;
        }

        public int getRef_table_id() {
            return ref_table_id;
        }

        public String getTitle() {
            return title;
        }

        public int getTitle_id() {
            return title_id;
        }

        public String getRemark() {
            return remark;
        }

        public int getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUpdate_user_id() {
            return update_user_id;
        }

        public String getUpdate_user_name() {
            return update_user_name;
        }

        public List<ImageItemBean> getImage_list() {
            if (image_list == null || !image_list.isJsonArray()) {
                return new ArrayList<>();
            }
            List<ImageItemBean> result = new ArrayList<>();
            JsonArray array = image_list.getAsJsonArray();
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    result.add(new Gson().fromJson(element, ImageItemBean.class));
                }
            }
            return result;
        }

        public List<AttachmentItemBean> getAttachment_list() {
            if (attachment_list == null || !attachment_list.isJsonArray()) {
                return new ArrayList<>();
            }
            List<AttachmentItemBean> result = new ArrayList<>();
            JsonArray array = attachment_list.getAsJsonArray();
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    result.add(new Gson().fromJson(element, AttachmentItemBean.class));
                }
            }
            return result;
        }

        /**
         * Same scheme as the outer class: the two JsonElement fields are left out of the default
         * write, restored in finally, then appended as JSON strings in the order images,
         * attachments.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            JsonElement images = image_list, attachments = attachment_list;
            image_list = null;
            attachment_list = null;
            try {
                out.defaultWriteObject();
            } finally {
                image_list = images;
                attachment_list = attachments;
            }
            out.writeObject(toJsonString(images));
            out.writeObject(toJsonString(attachments));
        }

        /**
         * Must read the two strings in the same order they were written.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            image_list = fromJsonString((String) in.readObject());
            attachment_list = fromJsonString((String) in.readObject());
        }
    }

    /**
     * Image entry of an attachment, filled only by Gson.
     */
    public static class ImageItemBean implements Serializable {
        private String uid;
        private String table_code;
        private String ref_id;
        private String credit_request_id;
        private String image_key;
        private String image_url;
        private String image_sha;
        private String image_source;
        private String creator_id;
        private String creator_name;
        private String create_time;

        public String getUid() {
            return uid;
        }

        public String getTable_code() {
            return table_code;
        }

        public String getRef_id() {
            return ref_id;
        }

        public String getImage_key() {
            return image_key;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_sha() {
            return image_sha;
        }

        public String getImage_source() {
            return image_source;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getCredit_request_id() {
            return credit_request_id;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    public static class AttachmentItemBean implements Serializable {
        private String uid;
        private String table_code;
        private String ref_id;
        private String credit_request_id;
        private String attachment_name;
        private String attachment_extension;
        private String attachment_file;
        private String creator_id;
        private String creator_name;
        private String create_time;

        public String getUid() {
            return uid;
        }

        public String getTable_code() {
            return table_code;
        }

        public String getRef_id() {
            return ref_id;
        }

        public String getAttachment_name() {
            return attachment_name;
        }

        public String getAttachment_extension() {
            return attachment_extension;
        }

        public String getAttachment_file() {
            return attachment_file;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getCredit_request_id() {
            return credit_request_id;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * Library image entry with only uid, key and URL.
     */
    public static class LibImageBean implements Serializable {
        private String uid;
        private String image_key;
        private String image_url;

        public String getUid() {
            return uid;
        }

        public String getImage_key() {
            return image_key;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
