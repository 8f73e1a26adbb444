package com.valledor.protocol.parser.parse;

import com.valledor.protocol.data.CmdConstants;
import com.valledor.util.ChecksumUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * ascii 语句解析：从 '$' 开始收集到 '\n'，去掉行尾后校验 *hh（'$' 与 '*' 之间逐字节异或），
 * 校验通过的整句交给回调，校验失败的语句丢弃
 */
public class ParseAscii {
    /**
     * 一句最长的字节数，超过仍没有换行则丢弃，交还给 hex 解析
     */
    public static final int MAX_LINE_LENGTH = 1024;

    private static final Charset CHARSET = Charset.forName("UTF-8");

    private final ByteArrayOutputStream line = new ByteArrayOutputStream(128);
    private boolean working;
    private OnAsciiCallback onAsciiCallback;

    /**
     * 是否正在接收一句（已收到 '$'，还未收到换行）
     */
    public boolean isWorking() {
        return working;
    }

    public void parseData(byte b) {
        if (b == CmdConstants.PREFIX_BYTE) {
            // 新的一句开始，未结束的上一句丢弃
            line.reset();
            line.write(b);
            working = true;
            return;
        }
        if (!working) {
            return;
        }
        if (b == CmdConstants.LINE_BREAK) {
            working = false;
            String sentence = new String(line.toByteArray(), CHARSET).trim();
            line.reset();
            if (ChecksumUtils.checksum(sentence) && onAsciiCallback != null) {
                onAsciiCallback.onAscii(sentence);
            }
            return;
        }
        line.write(b);
        if (line.size() > MAX_LINE_LENGTH) {
            working = false;
            line.reset();
        }
    }

    public void parseData(String data) {
        for (byte b : data.getBytes(CHARSET)) {
            parseData(b);
        }
    }

    public OnAsciiCallback getOnAsciiCallback() {
        return onAsciiCallback;
    }

    public void setOnAsciiCallback(OnAsciiCallback onAsciiCallback) {
        this.onAsciiCallback = onAsciiCallback;
    }

    public interface OnAsciiCallback {
        /**
         * @param data 校验通过的一句，含 '$' 与 *hh，不含行尾
         */
        void onAscii(String data);
    }
}
