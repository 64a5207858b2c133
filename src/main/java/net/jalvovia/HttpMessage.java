/*
 * Parses one HTTP request or response from an input stream into first-line fields, a lower-cased
 * header map and a body, and can write itself back as text. parse resets all fields, then runs
 * parseFirstLine, readHeaders and either the chunked loop or readBody, and returns one of the
 * result codes. A socket timeout becomes TIMEOUT.
 */
package net.jalvovia;

import fr.bmartel.protocol.http.HttpReader;

import fr.bmartel.protocol.http.utils.ListOfBytes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public final class HttpMessage {
    /**
     * Result codes returned by parseFirstLine, readBody and parse; parsing continues only on OK.
     */
    private static final int WRONGLY = 1;
    private static final int OK = 2;
    private static final int EMPTY = 3;
    private static final int UNSUPPORTED = 4;
    private static final int TIMEOUT = 6;
    private static final int BAD_BODY_END = 7;

    public HttpVersion version = new HttpVersion();
    public HttpReader reader = new HttpReader();
    public HashMap<String, String> headers = new HashMap<>();
    public String method = "";
    public String uri = "";
    public ListOfBytes body;
    public int statusCode;
    public String reasonPhrase;

    public HttpMessage() {
        body = new ListOfBytes();
        statusCode = -1;
        reasonPhrase = "";
        reader = new HttpReader();
    }

    /**
     * Fills method, uri and version for a request line, or version, statusCode and reasonPhrase
     * for a status line. EMPTY means the stream ended.
     */
    public final int parseFirstLine(InputStream inStream) throws IOException {
        String line = reader.readLine(inStream);
        if (line == null) {
            return EMPTY;
        }
        if (!line.contains("HTTP")) {
            return WRONGLY;
        }
        StringTokenizer tokens = new StringTokenizer(line, " ");
        String token = tokens.nextToken();
        // Only these five methods count as a request, so any other first token, HEAD included, is
        // tried as a status line.
        if (!token.equals("POST") && !token.equals("GET") && !token.equals("OPTIONS") && !token.equals("DELETE")
                && !token.equals("PUT")) {
            // Status line of a response
            if (token.startsWith("HTTP/")) {
                // A version token of seven characters or fewer, such as "HTTP/1", leaves major at
                // 0 and is reported as UNSUPPORTED.
                if ((version = new HttpVersion(token)).major == 0) {
                    return UNSUPPORTED;
                }
                if (!tokens.hasMoreTokens()) {
                    return WRONGLY;
                }
                String statusCodesString = tokens.nextToken();
                // Optional leading minus followed by at least one digit
                boolean isNumber = false;
                if (statusCodesString != null && statusCodesString.length() != 0) {
                    int length = statusCodesString.length();
                    int start = statusCodesString.charAt(0) == '-' ? 1 : 0;
                    if (length > start) {
                        isNumber = true;
                        for (int i = start; i < length; i++) {
                            char c = statusCodesString.charAt(i);
                            if (c <= '/' || c >= ':') {
                                isNumber = false;
                                break;
                            }
                        }
                    }
                }
                if (isNumber) {
                    statusCode = Integer.parseInt(statusCodesString);
                    // A reason phrase is required: "HTTP/1.1 204" with nothing after the code
                    // returns WRONGLY.
                    if (tokens.hasMoreTokens()) {
                        // An empty delimiter set returns the rest of the line, so "Not Found"
                        // stays whole; trim drops the leading space.
                        reasonPhrase = tokens.nextToken("").trim();
                        return OK;
                    }
                }
            }
            return WRONGLY;
        }
        method = token;
        if (!tokens.hasMoreTokens()) {
            return WRONGLY;
        }
        uri = tokens.nextToken();
        if (!tokens.hasMoreTokens()) {
            return WRONGLY;
        }
        token = tokens.nextToken();
        // A third token that does not start with HTTP/ gives UNSUPPORTED rather than WRONGLY.
        if (!token.startsWith("HTTP/")) {
            return UNSUPPORTED;
        }
        version = new HttpVersion(token);
        return OK;
    }

    /**
     * Headers are stored lower-cased, hence the key. A missing or non-integer value yields 0,
     * which means no body is read.
     */
    public final int getContentLength() {
        if (headers.containsKey("Content-Length".toLowerCase())) {
            try {
                return Integer.parseInt(headers.get("Content-Length".toLowerCase()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Reads exactly Content-Length bytes. body is replaced only after all blocks arrive, and if
     * the stream ends early the method returns BAD_BODY_END with body unchanged.
     */
    public final int readBody(InputStream inStream) throws IOException {
        int contentLength = getContentLength();
        if (contentLength > 0) {
            // The body is read in blocks of 4089 bytes
            int mod = contentLength % 4089;
            int multipleCount;
            // The block count rounds up: 10000 bytes gives two full blocks of 4089 plus a last
            // block of 10000 - 8178 = 1822 bytes.
            if (mod == 0) {
                multipleCount = contentLength / 4089;
            } else {
                multipleCount = contentLength / 4089 + 1;
            }
            ListOfBytes requestBody = new ListOfBytes();
            for (int i = 0; i < multipleCount; i++) {
                if (mod != 0 && i == multipleCount - 1) {
                    int last = contentLength - i * 4089;
                    byte[] subBody = new byte[last];
                    for (int j = 0; j < last; j++) {
                        int b = inStream.read();
                        if (b < 0) {
                            return BAD_BODY_END;
                        }
                        subBody[j] = (byte) b;
                    }
                    ((List) requestBody.getList()).add(subBody);
                    ((List) requestBody.getList()).size();
                } else {
                    byte[] subBody = new byte[4089];
                    for (int j = 0; j < 4089; j++) {
                        int b = inStream.read();
                        if (b < 0) {
                            return BAD_BODY_END;
                        }
                        subBody[j] = (byte) b;
                    }
                    ((List) requestBody.getList()).add(subBody);
                    ((List) requestBody.getList()).size();
                }
            }
            // If bytes are already waiting after the body, the next two must be CR (13) then LF
            // (10), or the body is rejected. With nothing waiting, the check is skipped.
            if (inStream.available() > 0 && (inStream.read() != 13 || inStream.read() != 10)) {
                return BAD_BODY_END;
            }
            body = requestBody;
        } else {
            body = new ListOfBytes();
        }
        return OK;
    }

    /**
     * Stops at an empty line or at the end of the stream. Names are trimmed and lower-cased, a
     * repeated name keeps its last value, and lines with no colon after at least one character are
     * dropped.
     */
    public final void readHeaders(InputStream inStream) throws IOException {
        while (true) {
            String inLine = reader.readLine(inStream);
            if (inLine == null || inLine.length() == 0) {
                break;
            }
            int index = inLine.indexOf(":");
            if (index > 0) {
                String name = inLine.substring(0, index).trim();
                index++;
                String value = inLine.substring(index).trim();
                headers.put(name.toLowerCase(), value);
            }
        }
    }

    public final int parse(InputStream inStream) throws IOException {
        try {
            version = new HttpVersion();
            headers = new HashMap<>();
            method = "";
            uri = "";
            body = new ListOfBytes();
            statusCode = -1;
            reasonPhrase = "";
            // Holding the stream's monitor stops other code that synchronizes on the same stream
            // from reading between the first line, headers and body.
            synchronized (inStream) {
                int result = parseFirstLine(inStream);
                if (result == OK) {
                    readHeaders(inStream);
                    // The header value must equal "chunked" exactly; any other value falls back to
                    // reading by Content-Length.
                    if (headers.containsKey("Transfer-Encoding".toLowerCase())
                            && headers.get("Transfer-Encoding".toLowerCase()).toString().equals("chunked")) {
                        String response = "";
                        // isT marks that a size line has been seen. remaining counts the
                        // characters left in the current chunk, and a size line is expected again
                        // whenever it reaches exactly 0.
                        boolean isT = false;
                        read:
                        while (true) {
                            int remaining = 0;
                            while (true) {
                                String line = reader.readLine(inStream);
                                if (line == null) {
                                    break read;
                                }
                                if (!isT || remaining == 0) {
                                    // Chunk size line, in hex
                                    try {
                                        // Sizes are hex, so "1A" gives 26. A line that is not hex
                                        // ends the loop and keeps the text gathered so far.
                                        remaining = (int) Long.parseLong(line.toUpperCase(), 16);
                                    } catch (NumberFormatException e) {
                                        break read;
                                    }
                                    if (remaining == 0) {
                                        break read;
                                    }
                                    isT = true;
                                    continue;
                                }
                                // A "0" data line ends the inner loop. The outer loop then resets
                                // remaining to 0, so the next line is read as a size.
                                if (line.trim().equals("0")) {
                                    break;
                                }
                                response = response + line;
                                remaining -= line.length();
                            }
                        }
                        // Data lines are joined without their line ends, and this path returns OK
                        // even if the stream ended before a zero size.
                        body = new ListOfBytes(response);
                        return OK;
                    }
                    return readBody(inStream);
                }
                return result;
            }
        } catch (SocketTimeoutException e) {
            return TIMEOUT;
        }
    }

    @Override
    public final String toString() {
        String message;
        if (!method.equals("")) {
            message = method + " " + uri + " " + version.toString() + "\r\n";
        } else {
            message = uri + " " + version.toString() + "\r\n";
        }
        if (!headers.containsKey("Content-Length") && !headers.containsKey("content-length") && ((List) body.getList()).size() > 0) {
            headers.put("Content-Length", String.valueOf(body.getBytes().length));
        }
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            message = message + key.toString() + ": " + " " + value.toString() + "\r\n";
        }
        message = message + "\r\n";
        try {
            message = message + new String(body.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return message + "\r\n";
    }
}
