// Host-side helper written for this project (not a Play Services class): draws a picture of printed text with
// java.awt, to be shown to the stand-in camera with CameraSource.showPicture(Bitmap).
package com.google.android.gms.vision.text;

import android.graphics.Bitmap;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public final class TextPicture {

    private TextPicture() {
    }

    /** A picture of text in black on white, as large as fits: half the height at most, nine tenths of the width. */
    public static Bitmap make(String text, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.BLACK);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 100);
        graphics.setFont(font.deriveFont(
                Math.min(height / 2f, width * 0.9f * 100 / graphics.getFontMetrics(font).stringWidth(text))));
        FontMetrics metrics = graphics.getFontMetrics();
        graphics.drawString(text, (width - metrics.stringWidth(text)) / 2,
                (height + metrics.getAscent() - metrics.getDescent()) / 2);
        graphics.dispose();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
