/*
 * Encodes each outgoing object as an empty buffer: flipping a freshly allocated buffer sets its
 * limit to zero, so out receives no bytes whatever o holds.
 */
package com.belbenix.im;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class LoginMsgEncoder implements ProtocolEncoder {
    private Charset charset;

    public LoginMsgEncoder(Charset charset) {
        this.charset = charset;
    }

    @Override
    public void encode(IoSession ioSession, Object o, ProtocolEncoderOutput out)
            throws Exception {
        IoBuffer buff = IoBuffer.allocate(100, false).setAutoExpand(true);
        buff.flip();
        out.write(buff);
    }

    @Override
    public void dispose(IoSession ioSession) throws Exception {

    }
}
