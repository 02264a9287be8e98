/*
 * Callback for PDF creation: success passes the file path, failure passes nothing.
 */
package com.lz.localgamettjjf.interfac;

public interface ICreatePdfStatus {
    void onCreateSuccess(String filePath);
    void onCreateFailed();
}
