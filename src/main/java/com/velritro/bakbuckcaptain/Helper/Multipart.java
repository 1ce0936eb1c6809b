/*
 * Writes a multipart/form-data POST by hand. The constructor opens the connection and its output
 * stream; addFormField and addFilePart each stream one boundary-delimited part straight to it;
 * finish writes the closing boundary, checks the status and returns the reply as a string. Calls
 * must follow that order: headers are fixed once the constructor ends, and nothing can be added
 * after finish closes the stream.
 */
package com.velritro.bakbuckcaptain.Helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Posts a multipart/form-data request over HttpURLConnection. The token goes into the
 * Authorization header exactly as given. Blocks, so use it off the main thread.
 */
public class Multipart {
    private static final String LINE_FEED = "\r\n";
    private static final String CHARSET = "UTF-8";

    private final String boundary;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;

    public Multipart(String requestURL, String token) throws IOException {
        // The boundary comes from the current time and separates the parts; it must not occur
        // inside any part's content.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        httpConn.setRequestProperty("Authorization", token);
        // Getting the output stream commits the request, so every header has to be set before this
        // line.
        outputStream = httpConn.getOutputStream();
    }

    public void addFormField(String name, String value) throws IOException {
        // Each field is written as "--boundary", its disposition and content-type lines, a blank
        // line, then the value, with every line ended by CRLF.
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED);
        write("Content-Type: text/plain; charset=" + CHARSET + LINE_FEED);
        write(LINE_FEED);
        // A null value is sent as an empty field.
        write((value == null ? "" : value) + LINE_FEED);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        // The type is guessed from the file name's extension, for example .jpg gives image/jpeg;
        // an unknown extension falls back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED);
        write("Content-Type: " + contentType + LINE_FEED);
        write("Content-Transfer-Encoding: binary" + LINE_FEED);
        write(LINE_FEED);
        InputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            // The file is copied in 8 KiB chunks, so it is never held whole in memory.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        // The trailing CRLF ends the part before the next boundary line.
        write(LINE_FEED);
    }

    /**
     * Ends the request and returns the response body; a status outside 2xx throws IOException.
     */
    public String finish() throws IOException {
        // The extra "--" after the boundary marks the last part.
        write("--" + boundary + "--" + LINE_FEED);
        outputStream.close();
        try {
            // getResponseCode waits for the server's reply; the connection is disconnected
            // afterwards whether the call succeeds or throws.
            int status = httpConn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            InputStream in = httpConn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            // The body is decoded as UTF-8, the same charset used for the request text.
            return body.toString(CHARSET);
        } finally {
            httpConn.disconnect();
        }
    }

    private void write(String text) throws IOException {
        // Every header line and field value is encoded as UTF-8 bytes.
        outputStream.write(text.getBytes(CHARSET));
    }
}
