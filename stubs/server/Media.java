/*
 * Part of the stand-in backend (see StandInServer): the media server's files (media.example) that
 * nobody uploaded. A document (.pdf) that a row of the state names is a small PDF written with
 * pdfbox, titled with the row's name and showing its file name; any other path is a picture: a
 * plain placeholder PNG of one solid colour, taken from the path so that pictures tell apart.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    /** The file at this path of media.example, or null if there is none. */
    static byte[] file(StandInServer s, String path) {
        try {
            if (!path.endsWith(".pdf")) {
                return picture(path);
            }
            JsonObject row = namer(s.state(), "http://media.example/" + path);
            return row == null ? null : document(path.substring(path.lastIndexOf('/') + 1), name(row));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.45f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One page that shows the file name (the standard font has no Chinese); the row's name is the title. */
    private static byte[] document(String fileName, String title) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A6);
            pdf.addPage(page);
            pdf.getDocumentInformation().setTitle(title);
            try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 16);
                text.newLineAtOffset(24, page.getMediaBox().getHeight() - 48);
                text.showText(fileName);
                text.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        }
    }

    /** The row of the state that holds this URL, or null. */
    private static JsonObject namer(JsonElement e, String url) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                JsonObject found = namer(child, url);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && url.equals(field.getValue().getAsString())) {
                    return e.getAsJsonObject();
                }
                JsonObject found = namer(field.getValue(), url);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(JsonObject row) {
        for (String field : new String[]{"fileName", "file_name", "title"}) {
            if (row.has(field)) {
                return Endpoints.str(row, field);
            }
        }
        return "";
    }
}
