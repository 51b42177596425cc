// Stand-in for the USB fingerprint reader ("machine") the fingerprint collection screen uses (no SDK for it is served or named in the given code): connect() opens it and gives its name, capture() scans one finger as an image drawn from a seeded ridge pattern.
package fingerprint.reader;

import android.graphics.Bitmap;

import java.util.Random;

public class UsbFingerprintReader {
    private static final String DEVICE_NAME = "USB Fingerprint Reader";
    private static final int WIDTH = 96;
    private static final int HEIGHT = 120;
    private boolean mConnected;
    private long mSeed;

    public UsbFingerprintReader(long seed) {
        mSeed = seed;
    }

    /** Opens the reader; its device name, or null when none is attached. */
    public String connect() {
        mConnected = true;
        return DEVICE_NAME;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** One scanned finger, or null when the reader is not open. */
    public Bitmap capture() {
        if (!mConnected) return null;
        Random random = new Random(mSeed++);
        float cx = WIDTH / 2f + random.nextInt(16) - 8, cy = HEIGHT / 2f + random.nextInt(16) - 8;
        float freq = 0.5f + random.nextFloat() * 0.3f, skew = random.nextFloat() * 0.4f;
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                double dx = x - cx, dy = (y - cy) * (1 + skew);
                int v = (int) (127 + 127 * Math.sin(Math.sqrt(dx * dx + dy * dy) * freq));
                pixels[y * WIDTH + x] = 0xff000000 | (v << 16) | (v << 8) | v;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    public void close() {
        mConnected = false;
    }
}
