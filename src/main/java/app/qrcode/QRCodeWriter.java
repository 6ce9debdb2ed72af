/*
 * Encodes a string into a QR code bit matrix of the requested size. a() validates the input, reads
 * error-correction and margin hints with defaults of level L and a 4-module quiet zone, has
 * c6.c_2.n build the code, then renderResult scales each dark module into a square block centered
 * in the output.
 */
package app.qrcode;

import c6.f_2;

import java.util.Map;

import q5.a_2;
import q5.c_2;
import q5.g_2;
import q5.h_2;

import t5.b_2;

public final class QRCodeWriter implements g_2 {

    /**
     * Picks the largest whole scale that fits the code plus quiet zone. For a 21x21 code, quiet
     * zone 4 and 200x200 requested: qrWidth 29, multiple 200/29 = 6, leftPadding (200 - 126)/2 =
     * 37.
     */
    private static b_2 renderResult(f_2 qrCode, int width, int height, int quietZone) {
        c6.b_2 input = qrCode.a();
        if (input == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = input.e();
            int inputHeight = input.d();
            int qrWidth = inputWidth + (quietZone << 1);
            int qrHeight = inputHeight + (quietZone << 1);
            // A request smaller than the code with margins grows to that size, which makes
            // multiple 1.
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Padding is taken from the bare code size, so all leftover space, quiet zone
            // included, splits evenly on both sides.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            b_2 output = new b_2(outputWidth, outputHeight);
            for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
                for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                    // Only modules equal to 1 are painted; output.h gets the block's top-left
                    // corner and side length.
                    if (input.b(inputX, inputY) == 1) {
                        output.h(outputX, outputY, multiple, multiple);
                    }
                }
            }
            return output;
        }
    }

    @Override
    public b_2 a(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        // Checks run in order: empty contents, then format, then dimensions.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width >= 0 && height >= 0) {
            b6.a_2 errorCorrectionLevel = b6.a_2.L;
            int quietZone = 4;
            if (hints != null) {
                if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                    // Hint values are read through toString, so an enum constant or its name both
                    // work; an unknown name makes valueOf throw IllegalArgumentException.
                    errorCorrectionLevel = b6.a_2.valueOf(hints.get(c_2.ERROR_CORRECTION).toString());
                }
                if (hints.containsKey(c_2.MARGIN)) {
                    // A MARGIN hint of "2" gives a two-module quiet zone; non-numeric text throws
                    // NumberFormatException.
                    quietZone = Integer.parseInt(hints.get(c_2.MARGIN).toString());
                }
            }
            return renderResult(c6.c_2.n(contents, errorCorrectionLevel, hints), width, height, quietZone);
        } else {
            // Reached for a negative width or height; zero is accepted and later grown to the code
            // size.
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
    }
}
