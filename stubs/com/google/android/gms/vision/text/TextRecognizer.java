// Stand-in for Play Services vision's TextRecognizer (com.google.android.gms.vision.text), written for this project.
// Hands each picture on to Tesseract (Debian's tesseract-ocr and tesseract-ocr-eng): the picture goes to
// `tesseract stdin stdout` as a grey-scale PGM image, and each line of text it prints is one text block.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer extends Detector<TextBlock> {

    private TextRecognizer() {
    }

    /**
     * Takes a Bitmap, where Play Services takes a Frame; each non-blank Tesseract line is its own
     * block, keyed 0, 1, 2 in order.
     */
    @Override
    public SparseArray<TextBlock> detect(Bitmap picture) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        try {
            Process tesseract = new ProcessBuilder("tesseract", "stdin", "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream image = tesseract.getOutputStream()) {
                image.write(greyImage(picture));
            }
            try (BufferedReader text = new BufferedReader(
                    new InputStreamReader(tesseract.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = text.readLine(); line != null; line = text.readLine()) {
                    if (!line.trim().isEmpty()) {
                        blocks.append(blocks.size(), new TextBlock(line.trim()));
                    }
                }
            }
            tesseract.waitFor();
        } catch (IOException e) {
            throw new IllegalStateException("Tesseract could not read the picture", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return blocks;
    }

    /** The picture as a binary PGM image, one grey byte per pixel. */
    private static byte[] greyImage(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] header = ("P5\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        byte[] image = new byte[header.length + pixels.length];
        System.arraycopy(header, 0, image, 0, header.length);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            image[header.length + i] = (byte) (((p >> 16 & 0xFF) * 299 + (p >> 8 & 0xFF) * 587 + (p & 0xFF) * 114) / 1000);
        }
        return image;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
