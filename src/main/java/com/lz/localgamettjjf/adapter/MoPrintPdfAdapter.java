/*
 * Hands an existing file, named by path, to the Android print framework as a document. The
 * framework calls onLayout first, which reports a document-type job named after the file and marks
 * its content as changed. It then calls onWrite, which copies the file's raw bytes unchanged into
 * the destination descriptor. The requested page ranges are not used: the whole file is written
 * and all pages are reported.
 */
package com.lz.localgamettjjf.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MoPrintPdfAdapter extends PrintDocumentAdapter {

    private String mFilePath;

    public MoPrintPdfAdapter(String path) {
        mFilePath = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // No page count is set on the builder, so it stays unknown to the framework.
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(getJobName())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
            PrintDocumentInfo info = builder.build();
            // Passing true tells the framework that the content changed since the last layout.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(mFilePath);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // read returns -1 at the end of the file, which ends the loop; copying 1024 bytes at a
            // time means the file is never held in memory all at once.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // ALL_PAGES is reported whatever pageRanges asked for, because the file was written in
            // full.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException ee) {
            // A missing file fails the job with the exception message; any other error is printed
            // first and then fails the job the same way.
            callback.onWriteFailed(ee.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private String getJobName() {
        try {
            // The job name is the last path segment, so a path ending in /docs/report.pdf gives
            // report.pdf; a null path throws inside the try and falls back to the current time in
            // milliseconds.
            String[] tempArray = mFilePath.split(File.separator);
            return tempArray[tempArray.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(System.currentTimeMillis());
    }

}
