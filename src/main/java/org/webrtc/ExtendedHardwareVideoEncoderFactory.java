/*
 * Package-private subclass that adds no behaviour. Its only constructor hands the EGL context and
 * both encoder flags unchanged to HardwareVideoEncoderFactory.
 */
package org.webrtc;

/**
 * The hardware encoder factory ExtendedVideoEncoderFactory starts from: WebRTC's own hardware factory, with
 * the same choice of the Intel VP8 encoder and the H.264 high profile.
 */
class ExtendedHardwareVideoEncoderFactory extends HardwareVideoEncoderFactory {

  ExtendedHardwareVideoEncoderFactory(
      EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    super(eglContext, enableIntelVp8Encoder, enableH264HighProfile);
  }
}
