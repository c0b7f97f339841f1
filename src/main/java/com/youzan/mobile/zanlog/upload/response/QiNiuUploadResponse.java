/*
 * Gson fills this holder from an upload response's data payload by matching each JSON key to a
 * field with the same name. The holder does no work of its own: it only exposes those fields
 * through getters and setters.
 */
package com.youzan.mobile.zanlog.upload.response;

import androidx.annotation.Keep;

@Keep
public class QiNiuUploadResponse {

    /**
     * The snake_case fields and their camelCase counterparts are separate fields, each filled only
     * from a JSON key spelled exactly like it.
     */
    private String attachment_full_url;
    private String attachment_url;
    private String meta;
    /**
     * Numeric ids and sizes are longs, so missing keys leave them at 0 rather than null.
     */
    private long attachment_id;
    private String attachment_title;
    private String file_ext;
    private long attachment_size;
    /**
     * This field is independent of attachment_size: setting one never updates the other, and each
     * getter returns only its own field.
     */
    private long attachmentSize;
    /**
     * This field is independent of file_ext and is read through getFileExt, while file_ext is read
     * through getFile_ext.
     */
    private String fileExt;
    private String create_time;
    private long kdt_id;
    private String attachment_file;
    /**
     * This camelCase field has no snake_case partner and is filled only from a JSON key named
     * attachmentPath.
     */
    private String attachmentPath;

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public void setAttachment_full_url(String attachment_full_url) {
        this.attachment_full_url = attachment_full_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setAttachment_id(long attachment_id) {
        this.attachment_id = attachment_id;
    }

    public void setAttachment_title(String attachment_title) {
        this.attachment_title = attachment_title;
    }

    public void setFile_ext(String file_ext) {
        this.file_ext = file_ext;
    }

    public void setAttachment_size(long attachment_size) {
        this.attachment_size = attachment_size;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setKdt_id(long kdt_id) {
        this.kdt_id = kdt_id;
    }

    public void setAttachment_file(String attachment_file) {
        this.attachment_file = attachment_file;
    }


    public String getAttachment_file() {
        return attachment_file;
    }

    public String getAttachment_full_url() {
        return attachment_full_url;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public long getAttachment_id() {
        return attachment_id;
    }

    public String getAttachment_title() {
        return attachment_title;
    }

    public String getFile_ext() {
        return file_ext;
    }

    public long getAttachment_size() {
        return attachment_size;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getKdt_id() {
        return kdt_id;
    }

    public String getMeta() {
        return meta;
    }
}
