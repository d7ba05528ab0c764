/*
 * Part of the server stand-ins (stubs.server.StubServers): the picture work of the OCR and
 * face-compare stand-ins, on java.awt and ZXing.
 */
package stubs.server;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;

final class Pictures {

    private static final int GRID = 16;

    private Pictures() {
    }

    /**
     * The picture in base64 text (JPEG or PNG), or null when it is not one.
     */
    static BufferedImage decode(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            return decode(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static BufferedImage decode(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The text of the QR code on the picture, or null when none can be read.
     */
    static String readCode(BufferedImage picture) {
        if (picture == null) return null;
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(picture))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }

    /**
     * How alike two pictures look, from 0 to 100: both are shrunk to a 16 x 16 grid of average
     * colours, and the mean colour difference of the cells is taken from 100.
     */
    static double similarity(BufferedImage a, BufferedImage b) {
        int[] cellsA = grid(a);
        int[] cellsB = grid(b);
        double difference = 0;
        for (int i = 0; i < cellsA.length; i++) {
            for (int shift = 0; shift <= 16; shift += 8) {
                difference += Math.abs(((cellsA[i] >> shift) & 0xFF) - ((cellsB[i] >> shift) & 0xFF));
            }
        }
        double mean = difference / (cellsA.length * 3);
        return Math.round(1000 * (1 - mean / 255)) / 10.0;
    }

    private static int[] grid(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
        long[][] sums = new long[GRID * GRID][4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                long[] cell = sums[(y * GRID / height) * GRID + x * GRID / width];
                int rgb = pixels[y * width + x];
                cell[0] += rgb & 0xFF;
                cell[1] += (rgb >> 8) & 0xFF;
                cell[2] += (rgb >> 16) & 0xFF;
                cell[3]++;
            }
        }
        int[] cells = new int[GRID * GRID];
        for (int i = 0; i < cells.length; i++) {
            long n = Math.max(1, sums[i][3]);
            cells[i] = (int) (sums[i][0] / n) | (int) (sums[i][1] / n) << 8 | (int) (sums[i][2] / n) << 16;
        }
        return cells;
    }
}
