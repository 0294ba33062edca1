/*
 * Holds just a file name string, read through its only getter.
 */
package com.norvezo.general.entity;

public class UploadFileEntry {
    private String file_name;

    public String getFile_name() {
        return file_name;
    }
}
