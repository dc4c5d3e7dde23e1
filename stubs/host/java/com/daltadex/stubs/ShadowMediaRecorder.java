/*
 * Stands in for the device's microphone behind MediaRecorder (Robolectric's recorder keeps what it is
 * asked for but records nothing): from start to stop the microphone hears silence, which stop writes
 * to the output file as AAC in an MPEG-4 file (the format the app asks for), one channel, at the
 * sampling rate asked for (the recorder's default, 8 kHz, when none was): a silent frame for each
 * 1024 samples of the time it recorded.
 */
package com.daltadex.stubs;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaRecorder.class)
public class ShadowMediaRecorder extends org.robolectric.shadows.ShadowMediaRecorder
{
    /** The AAC sampling rates, by their index in an AudioSpecificConfig. */
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /** One silent AAC-LC frame of one channel: a single channel element with no bands, then the end element. */
    private static final byte[] SILENCE = {0x01, 0x40, 0x20, 0x07};
    /** The identity matrix of a movie's and a track's header. */
    private static final int[] MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private long startedAt;

    @Implementation
    protected void start()
    {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop()
    {
        super.stop();
        int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
        int index = 0;
        while (index < RATES.length - 1 && RATES[index] != rate) index++;
        int frames = (int) ((SystemClock.uptimeMillis() - startedAt) * rate / 1024 / 1000);
        int duration = (int) (frames * 1024L * 1000 / rate);
        try (FileOutputStream file = new FileOutputStream(getOutputPath()))
        {
            byte[] ftyp = box("ftyp", "M4A ", 0, "isom", "M4A ", "mp42");
            ByteArrayOutputStream audio = new ByteArrayOutputStream();
            for (int i = 0; i < frames; i++) audio.write(SILENCE);
            int asc = 2 << 11 | index << 7 | 1 << 3; // AAC-LC, the rate's index, one channel
            byte[] esds = box("esds", 0, new byte[] {3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    5, 2, (byte) (asc >> 8), (byte) asc, 6, 1, 2});
            byte[] mp4a = box("mp4a", 0, (short) 0, (short) 1, 0, 0, (short) 1, (short) 16, 0, rate << 16, esds);
            byte[] stbl = box("stbl", box("stsd", 0, 1, mp4a), box("stts", 0, 1, frames, 1024), box("stsc", 0, 1, 1, frames, 1),
                    box("stsz", 0, SILENCE.length, frames), box("stco", 0, 1, ftyp.length + 8));
            byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
            byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, rate, frames * 1024, (short) 0x55C4, (short) 0),
                    box("hdlr", 0, 0, "soun", 0, 0, 0, new byte[1]), minf);
            byte[] tkhd = box("tkhd", 7, 0, 0, 1, 0, duration, 0, 0, (short) 0, (short) 1, (short) 0x100, (short) 0, MATRIX, 0, 0);
            byte[] mvhd = box("mvhd", 0, 0, 0, 1000, duration, 0x10000, (short) 0x100, (short) 0, 0, 0, MATRIX, new byte[24], 2);
            file.write(ftyp);
            file.write(box("mdat", audio.toByteArray()));
            file.write(box("moov", mvhd, box("trak", tkhd, mdia)));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** An MPEG-4 box of [type] holding [parts]: boxes and bytes, ints, shorts and four-letter codes, big-endian. */
    private static byte[] box(String type, Object... parts) throws IOException
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeInt(0);
        out.writeBytes(type);
        for (Object part : parts)
        {
            if (part instanceof byte[]) out.write((byte[]) part);
            else if (part instanceof int[]) for (int i : (int[]) part) out.writeInt(i);
            else if (part instanceof Short) out.writeShort((Short) part);
            else if (part instanceof Integer) out.writeInt((Integer) part);
            else out.writeBytes((String) part);
        }
        byte[] box = body.toByteArray();
        box[0] = (byte) (box.length >>> 24);
        box[1] = (byte) (box.length >>> 16);
        box[2] = (byte) (box.length >>> 8);
        box[3] = (byte) box.length;
        return box;
    }
}
