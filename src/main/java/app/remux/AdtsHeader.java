/*
 * Derives the three ADTS fields (profile, sampling index, channel configuration) once. They come
 * from an AudioSpecificConfig of at least two bytes when one is given, and from the raw rate and
 * channel count otherwise. build then stamps a 7-byte header for each AAC payload.
 */
package app.remux;

public final class AdtsHeader {
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    public final int profile;
    public final int sampleRateIndex;
    public final int channelConfig;

    public AdtsHeader(byte[] audioSpecificConfig, int sampleRate, int channelCount) {
        if (audioSpecificConfig != null && audioSpecificConfig.length >= 2) {
            byte first = audioSpecificConfig[0];
            int objectType = (first & 0xff) >> 3;
            // Example: bytes 0x12 0x10 give object type 2, frequency index 4 (44100 Hz) and
            // channel configuration 2, so profile becomes 1.
            int frequencyIndex = (first & 7) << 1 | (audioSpecificConfig[1] & 0xff) >> 7;
            // ADTS can only signal object types 1-4; anything else is sent as AAC LC
            this.profile = objectType != 5 && objectType != 29 && 1 <= objectType && objectType < 5 ? objectType - 1 : 1;
            this.sampleRateIndex = frequencyIndex < 0 || frequencyIndex >= 13 ? RelayManager.findSamplingIndex(sampleRate) : frequencyIndex;
            this.channelConfig = (audioSpecificConfig[1] & 0xff) >> 3 & 0xf;
            return;
        }
        this.profile = 1;
        this.sampleRateIndex = RelayManager.findSamplingIndex(sampleRate);
        this.channelConfig = o5.f_2.m(channelCount, 1, 7);
    }

    public final byte[] build(int payloadLength) {
        int frameLength = payloadLength + 7;
        // The 7 bytes carry no CRC and the frame length counts them, so a 100-byte payload is
        // written with length 107.
        return new byte[]{-1, -15, (byte) ((this.channelConfig >> 2) | (this.profile << 6) | (this.sampleRateIndex << 2)), (byte) ((frameLength >> 11) | ((this.channelConfig & 3) << 6)), (byte) ((frameLength >> 3) & 255), (byte) (((frameLength & 7) << 5) | 0x1f), -4};
    }
}
