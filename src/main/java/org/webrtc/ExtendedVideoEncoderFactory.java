/*
 * Builds video encoders by combining a supplied or default hardware factory with a built-in
 * software factory. When both produce an encoder for a codec, the result is a fallback wrapper
 * around the pair; otherwise whichever one exists is returned. The advertised codecs are the union
 * of both factories' lists, with software entries first.
 */
package org.webrtc;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class ExtendedVideoEncoderFactory implements VideoEncoderFactory {
  private final VideoEncoderFactory hardwareVideoEncoderFactory;
  private final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();

  /** Create encoder factory using default hardware encoder factory. */
  public ExtendedVideoEncoderFactory(
      EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    this.hardwareVideoEncoderFactory =
        new ExtendedHardwareVideoEncoderFactory(
            eglContext, enableIntelVp8Encoder, enableH264HighProfile);
  }

  /** Create encoder factory using an explicit hardware encoder factory. */
  ExtendedVideoEncoderFactory(VideoEncoderFactory hardwareVideoEncoderFactory) {
    // Package-private constructor that takes any hardware factory in place of the default one.
    this.hardwareVideoEncoderFactory = hardwareVideoEncoderFactory;
  }

  @Override
  public VideoEncoder createEncoder(VideoCodecInfo info) {
    VideoEncoder softwareEncoder = softwareVideoEncoderFactory.createEncoder(info);
    VideoEncoder hardwareEncoder = hardwareVideoEncoderFactory.createEncoder(info);
    if (hardwareEncoder != null && softwareEncoder != null) {
      // Both hardware and software supported, wrap it in a software fallback
      return new VideoEncoderFallback(softwareEncoder, hardwareEncoder);
    } else {
      // Returns null when neither factory supports the codec.
      return hardwareEncoder != null ? hardwareEncoder : softwareEncoder;
    }
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // The LinkedHashSet drops codecs reported by both factories, judged by VideoCodecInfo
    // equality, and keeps the order in which each codec was first added.
    LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();

    supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
    supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }
}
