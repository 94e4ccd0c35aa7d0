/*
 * Splits the MINA byte stream into frames made of a 2-byte command, a 1-byte length len and len+7
 * further bytes, emitting each complete frame as one slice and leaving partial data buffered.
 */
package com.belbenix.im;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class LoginMsgDecoder extends CumulativeProtocolDecoder {
    private Charset charset;

    public LoginMsgDecoder(Charset charset) {
        this.charset = charset;
    }
    @Override
    protected boolean doDecode(IoSession ioSession, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        if (in.remaining() > 3) {
            //记录起始位置
            in.mark();
            //跳过命令字段
            in.getShort();
            //取长度
            int len = in.get();
            // The length byte is signed, so values above 127 read as negative and discard
            // everything buffered.
            if (len < 0) {
                // 数据错误，格式错误
                in.clear();
                return false;
            }
            // For example, len 5 needs 12 bytes after the header and emits a 15-byte slice; len 0
            // to 3 never emits and leaves the bytes buffered.
            if (len > 3) {
                if (in.remaining() >= len+7) {
                    // A whole frame, the 3 header bytes and the len+7 after them, goes out as one message.
                    in.reset();
                    out.write(in.getSlice(len + 10));
                    return true;
                }
            }
            // 数据不够，组包中......
            in.reset();
        }
        return false;
    }
}
