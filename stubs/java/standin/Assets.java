// Stand-in for the app's server: the files it serves under target/stand-in/files/ — solid-colour
// PNGs for thumbnails, icons, banners and discounts, the theme bundles (password zips in the app's
// format) and uploaded logos and ticket images.
package standin;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class Assets {

    final Path files;
    final String baseUrl;

    /** files: target/stand-in/files; baseUrl: http://127.0.0.1:PORT/files/ */
    Assets(Path files, String baseUrl) {
        this.files = files;
        this.baseUrl = baseUrl;
    }

    String url(String relative) {
        return baseUrl + relative;
    }

    /** Writes a w x h PNG of one colour ("#RRGGBB") to files/relative and returns its URL. */
    String solid(String relative, int w, int h, String colour) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) image.setRGB(x, y, rgb);
        }
        Path file = files.resolve(relative);
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "png", file.toFile());
        return url(relative);
    }

    /** Generates every seed image: category and sub-category icons, theme thumbnails, banners, discounts. */
    void generateImages(Seed seed) throws IOException {
        for (Seed.Category c : seed.categories.values()) solid("icons/main-" + c.id + ".png", 108, 108, c.colour);
        List<Seed.SubCategory> subs = new ArrayList<>(seed.regular);
        subs.addAll(seed.custom);
        subs.addAll(seed.business);
        for (Seed.SubCategory s : subs) solid("icons/sub-" + s.id + ".png", 108, 108, s.colour);
        for (Seed.Theme t : seed.themes.values()) {
            String[] wh = t.dimension.split("x");
            int h = 108 * Integer.parseInt(wh[1]) / Integer.parseInt(wh[0]);
            solid("thumbnails/" + t.id + ".png", 108, h, t.colour);
        }
        for (var e : seed.config.getAsJsonArray("banner")) {
            var b = e.getAsJsonObject();
            solid("banners/" + b.get("banner_id").getAsInt() + ".png", 360, 150, b.get("colour").getAsString());
        }
        for (var e : seed.coupons) {
            var c = e.getAsJsonObject();
            solid("discounts/" + c.get("coupon_code").getAsString() + ".png", 360, 150, c.get("colour").getAsString());
        }
    }

    /** Builds files/bundles/THEME_ID.zip for every seed theme from its source under themesDir. */
    void buildBundles(Seed seed, Path themesDir) throws IOException, GeneralSecurityException {
        Files.createDirectories(files.resolve("bundles"));
        for (Seed.Theme t : seed.themes.values()) {
            buildBundle(themesDir.resolve(t.source), files.resolve("bundles/" + t.id + ".zip"),
                    seed.zipPassword, seed.templateKey);
        }
    }

    /**
     * One AES-encrypted zip (password = zipPassword) keeping the source's relative paths. A .json entry
     * holds the template encrypted with templateKey (see encryptTemplate). Any other entry (the images) holds the file's bytes
     * each shifted by +115, which the app's FileLocations.readDecryptedFile takes off again.
     */
    static void buildBundle(Path source, Path zip, String zipPassword, String templateKey)
            throws IOException, GeneralSecurityException {
        Files.deleteIfExists(zip);
        List<Path> entries;
        try (Stream<Path> walk = Files.walk(source)) {
            entries = walk.filter(Files::isRegularFile).sorted(Comparator.comparing(Path::toString)).toList();
        }
        try (ZipFile zipFile = new ZipFile(zip.toFile(), zipPassword.toCharArray())) {
            for (Path file : entries) {
                String name = source.relativize(file).toString().replace('\\', '/');
                byte[] bytes = Files.readAllBytes(file);
                if (name.endsWith(".json")) {
                    byte[] encrypted = encryptTemplate(templateKey, new String(bytes, StandardCharsets.UTF_8))
                            .getBytes(StandardCharsets.UTF_8);
                    add(zipFile, name, encrypted);
                } else {
                    byte[] shifted = new byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) shifted[i] = (byte) (bytes[i] + 115);
                    add(zipFile, name, shifted);
                }
            }
        }
    }

    private static void add(ZipFile zipFile, String name, byte[] content) throws IOException {
        ZipParameters parameters = new ZipParameters();
        parameters.setFileNameInZip(name);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        try (InputStream in = new ByteArrayInputStream(content)) {
            zipFile.addStream(in, parameters);
        }
    }

    /**
     * The inverse of the app's FileLocations.decryptString: AES/CBC/PKCS5Padding with key = SHA-256 of
     * the secret's bytes and IV = MD5 of them, the cipher text Base64 encoded (one line).
     */
    static String encryptTemplate(String secret, String text) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, secret);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode, String secret) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        byte[] iv = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * Decodes a Base64 image from a form (PNG or anything ImageIO reads), writes it as PNG to
     * files/relative and returns its URL; null when the text is not a readable image.
     */
    String saveUpload(String base64, String relative) throws IOException {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64.trim())));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
        if (image == null) return null;
        Path file = files.resolve(relative);
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "png", file.toFile());
        return url(relative);
    }
}
