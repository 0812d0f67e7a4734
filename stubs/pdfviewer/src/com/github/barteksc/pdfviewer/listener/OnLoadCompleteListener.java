/*
 * Small stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), written for this project.
 * It holds only the members the app calls and renders with android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document has been opened.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
