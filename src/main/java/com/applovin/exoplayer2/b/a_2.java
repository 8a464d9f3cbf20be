package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.ai_2;
import com.applovin.exoplayer2.l.q_2;
import com.applovin.exoplayer2.l.x_2;

/**
 * Reads and builds AAC audio configurations.
 */
public final class a_2 {

    /**
     * Holds a parsed audio configuration.
     */
    public static final class a_3 {

        /**
         * The sample rate.
         */
        public final int a;

        /**
         * The number of audio channels.
         */
        public final int b;

        /**
         * The codec string.
         */
        public final String c;

        private a_3(int a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

    }

    // Sample rates by sampling frequency index.
    private static final int[] a = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    // Channel counts by channel configuration; -1 marks an unsupported configuration.
    private static final int[] b = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Parses an audio configuration from {@code data}.
     *
     * @param data A byte array containing the configuration.
     * @return A new {@link a_3} parsed from {@code data}.
     * @throws ai_2 If the data is not a supported configuration.
     */
    public static a_3 a(byte[] data) throws ai_2 {
        return a(new x_2(data), false);
    }

    private static int a(x_2 bitArray) {
        int audioObjectType = bitArray.c(5);
        if (audioObjectType == 31) {
            audioObjectType = bitArray.c(6) + 32;
        }
        return audioObjectType;
    }

    private static int b(x_2 bitArray) throws ai_2 {
        int frequencyIndex = bitArray.c(4);
        if (frequencyIndex == 15) {
            return bitArray.c(24);
        }
        if (frequencyIndex < 13) {
            return a[frequencyIndex];
        }
        throw ai_2.b(null, null);
    }

    /**
     * Parses an audio configuration.
     *
     * @param bitArray A {@link x_2} from which the configuration is read.
     * @param forceReadToEnd Whether the rest of the configuration is read and checked as well.
     * @return a new {@link a_3} parsed from {@code bitArray}.
     * @throws ai_2 If the configuration is not supported.
     */
    public static a_3 a(x_2 bitArray, boolean forceReadToEnd)
            throws ai_2 {
        int audioObjectType = a(bitArray);
        int sampleRate = b(bitArray);
        int channelConfiguration = bitArray.c(4);
        String codecs = android.support.v4.media.a_2.g("", audioObjectType);

        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = b(bitArray);
            audioObjectType = a(bitArray);
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.c(4);
            }
        }

        if (forceReadToEnd) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    break;
                default:
                    throw ai_2.a(
                            "Unsupported audio object type: " + audioObjectType);
            }
            a(bitArray, audioObjectType, channelConfiguration);
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.c(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ai_2.a(
                                "Unsupported epConfig: " + epConfig);
                    }
                    break;
            }
        }

        int channelCount = b[channelConfiguration];

        if (channelCount == -1) {
            throw ai_2.b(null, null);
        }

        return new a_3(sampleRate, channelCount, codecs);
    }

    private static void a(
            x_2 bitArray, int audioObjectType, int channelConfiguration) {
        boolean frameLengthFlag = bitArray.e();
        if (frameLengthFlag) {
            q_2.c("", "Unexpected frameLengthFlag = 1");
        }
        boolean dependsOnCoreCoder = bitArray.e();
        if (dependsOnCoreCoder) {
            bitArray.b(14);
        }
        boolean extensionFlag = bitArray.e();
        if (channelConfiguration == 0) {
            throw new UnsupportedOperationException();
        }
        if (audioObjectType == 6 || audioObjectType == 20) {
            bitArray.b(3);
        }
        if (extensionFlag) {
            if (audioObjectType == 22) {
                bitArray.b(16);
            }
            if (audioObjectType == 17
                    || audioObjectType == 19
                    || audioObjectType == 20
                    || audioObjectType == 23) {
                bitArray.b(3);
            }
            bitArray.b(1);
        }
    }

    /**
     * Builds a two-byte audio configuration.
     *
     * @param audioObjectType The audio object type.
     * @param samplingFrequencyIndex The sampling frequency index.
     * @param channelConfig The channel configuration.
     * @return The configuration bytes.
     */
    public static byte[] a(int audioObjectType, int samplingFrequencyIndex, int channelConfig) {
        return new byte[] {
            (byte) (((audioObjectType << 3) & 0xF8) | ((samplingFrequencyIndex >> 1) & 0x07)),
            (byte) (((samplingFrequencyIndex << 7) & 0x80) | ((channelConfig << 3) & 0x78))
        };
    }

}
