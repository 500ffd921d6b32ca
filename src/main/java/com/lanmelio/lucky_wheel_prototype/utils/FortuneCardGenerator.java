/*
 * Renders an 800 by 1000 pixel card for a FortuneItem and saves it as a JPEG in the app's external
 * files directory, returning the file's absolute path or null. generateFortuneCard creates the
 * bitmap and canvas, then draws the background, the decorations and the text in that order, so
 * each later layer paints over the earlier ones. saveBitmapToFile then writes the bitmap and
 * requests a media scan. Most coordinates are absolute pixel values that fit this size, and only
 * some derive from cardWidth and cardHeight. Exceptions are printed and turned into a null result
 * rather than thrown.
 */
package com.lanmelio.lucky_wheel_prototype.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FortuneCardGenerator {
    /**
     * Both dimensions are set only in the constructor. Many offsets in the drawing methods are
     * hard-coded, so changing these moves only the parts computed from them.
     */
    private final int cardHeight;
    private final int cardWidth;
    private final Context context;

    public FortuneCardGenerator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cardWidth = 800;
        this.cardHeight = 1000;
    }

    /**
     * Fills the whole card white first, so the corners outside the rounded shape stay white. The
     * gradient round rect is inset 20 px, from (20, 20) to (780, 980), with a 40 px corner radius.
     * The same rect is then stroked 4 px wide for the border.
     */
    private final void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        canvas.drawRect(0.0f, 0.0f, this.cardWidth, this.cardHeight, paint);
        // The gradient runs diagonally from the top-left corner to the bottom-right corner. CLAMP
        // repeats the end colors beyond those points.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, this.cardWidth, this.cardHeight, Color.parseColor("#FFF8DC"), Color.parseColor("#F5DEB3"), Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setShader(linearGradient);
        paint2.setAntiAlias(true);
        RectF rectF = new RectF(20.0f, 20.0f, this.cardWidth - 20, this.cardHeight - 20);
        canvas.drawRoundRect(rectF, 40.0f, 40.0f, paint2);
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#DAA520"));
        paint3.setStrokeWidth(4.0f);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        canvas.drawRoundRect(rectF, 40.0f, 40.0f, paint3);
    }

    /**
     * Both lines sit at y 120, spanning x 80 to 200 and 600 to 720. The three stars at x 265, 400
     * and 535 are 135 px apart and centered on 400, the middle of the card. Both leaves sit 80 px
     * above the bottom edge, at y 920.
     */
    private final void drawDecorations(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFD700"));
        paint.setStrokeWidth(3.0f);
        paint.setAntiAlias(true);
        canvas.drawLine(80.0f, 120.0f, 200.0f, 120.0f, paint);
        canvas.drawLine(600.0f, 120.0f, 720.0f, 120.0f, paint);
        // The stars reuse the line paint, whose style is the default fill, so they are drawn
        // solid.
        drawStar(canvas, 265.0f, 120.0f, 20.0f, paint);
        drawStar(canvas, 400.0f, 120.0f, 20.0f, paint);
        drawStar(canvas, 535.0f, 120.0f, 20.0f, paint);
        drawLeaf(canvas, 200.0f, this.cardHeight - 80.0f, 15.0f);
        drawLeaf(canvas, 600.0f, this.cardHeight - 80.0f, 15.0f);
    }

    /**
     * Builds a lens shape from two quadratic curves between the top point (cy - size) and the
     * bottom point (cy + size), bulging right and then left. A quadratic reaches only half of its
     * control offset, so with size 15 the shape is 30 px tall and about 15 px wide.
     */
    private final void drawLeaf(Canvas canvas, float centerX, float centerY, float size) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#228B22"));
        paint.setAntiAlias(true);
        Path path = new Path();
        path.moveTo(centerX, centerY - size);
        path.quadTo(centerX + size, centerY, centerX, centerY + size);
        path.quadTo(centerX - size, centerY, centerX, centerY - size);
        path.close();
        canvas.drawPath(path, paint);
    }

    // Long lines are wrapped at Chinese punctuation so that each drawn line fits within maxWidth.
    private final void drawMultilineText(Canvas canvas, String text, float x, float y, Paint paint, float maxWidth) {
        // Kotlin split with limit 0 keeps empty parts. An empty line draws nothing but still moves
        // y down by one line step.
        List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
        for (String line : lines) {
            // Only lines longer than 20 characters are wrapped. A shorter line is drawn whole even
            // if it is wider than maxWidth.
            if (line.length() > 20) {
                // The split removes the punctuation marks. Segments are rejoined with a full-width
                // comma whatever mark separated them, and the empty segment after a final mark
                // adds a trailing comma.
                List<String> segments = StringsKt.split(line, new String[]{"，", "。", "！", "？"}, false, 0);
                String current = "";
                for (String segment : segments) {
                    String candidate;
                    if (current.length() == 0) {
                        candidate = segment;
                    } else {
                        candidate = current + "，" + segment;
                    }
                    Rect rect = new Rect();
                    paint.getTextBounds(candidate, 0, candidate.length(), rect);
                    // A line is flushed only when the candidate overflows and there is already
                    // something to flush. A single segment wider than maxWidth is still drawn
                    // whole on its own line.
                    if (rect.width() > maxWidth && current.length() > 0) {
                        canvas.drawText(current, x, y, paint);
                        // y is a baseline and advances by text size plus 10. At size 32 that is 42
                        // px per line.
                        y += paint.getTextSize() + 10;
                        current = segment;
                    } else {
                        current = candidate;
                    }
                }
                if (current.length() > 0) {
                    canvas.drawText(current, x, y, paint);
                    y += paint.getTextSize() + 10;
                }
            } else {
                canvas.drawText(line, x, y, paint);
                y += paint.getTextSize() + 10;
            }
        }
    }

    private final void drawStar(Canvas canvas, float centerX, float centerY, float radius, Paint paint) {
        Path path = new Path();
        float innerRadius = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            float angle = (float) ((i * 3.141592653589793d) / 5);
            float currentRadius;
            if (i % 2 == 0) {
                currentRadius = radius;
            } else {
                currentRadius = innerRadius;
            }
            float pointX = (((float) Math.cos(angle)) * currentRadius) + centerX;
            float pointY = (currentRadius * ((float) Math.sin(angle))) + centerY;
            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Every draw uses a center-aligned paint at x = cardWidth / 2 = 400, with fixed baselines at
     * 200, 280, 350, 600, 650, 800 and 900. The paint is reused, so color, size and typeface are
     * set again before each block.
     */
    private final void drawTextContent(Canvas canvas, FortuneItem fortuneItem) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#8B4513"));
        paint.setTextSize(56.0f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("今日运势", this.cardWidth / 2, 200.0f, paint);
        paint.setColor(Color.parseColor("#FF6B35"));
        paint.setTextSize(40.0f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(fortuneItem.getType(), this.cardWidth / 2, 280.0f, paint);
        paint.setColor(Color.parseColor("#2C3E50"));
        paint.setTextSize(32.0f);
        paint.setTypeface(Typeface.DEFAULT);
        // The content starts at 350 and steps 42 px, so its seventh line lands at 602, on the
        // heading baseline at 600. The advice block below, at 38 px per line from 650, reaches 802
        // on its fifth line.
        drawMultilineText(canvas, fortuneItem.getContent(), this.cardWidth / 2, 350.0f, paint, 600.0f);
        paint.setColor(Color.parseColor("#8B4513"));
        paint.setTextSize(28.0f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("建议", this.cardWidth / 2, 600.0f, paint);
        paint.setColor(Color.parseColor("#34495E"));
        paint.setTextSize(28.0f);
        paint.setTypeface(Typeface.DEFAULT);
        drawMultilineText(canvas, fortuneItem.getAdvice(), this.cardWidth / 2, 650.0f, paint, 600.0f);
        // The date is taken from the current time on every call and formatted with the device's
        // default locale.
        String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
        paint.setColor(Color.parseColor("#7F8C8D"));
        paint.setTextSize(24.0f);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(format, this.cardWidth / 2, 800.0f, paint);
        paint.setColor(Color.parseColor("#8B4513"));
        paint.setTextSize(24.0f);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText("心诚则灵", this.cardWidth / 2, 900.0f, paint);
        paint.setColor(Color.parseColor("#7F8C8D"));
        paint.setTextSize(24.0f);
        paint.setTypeface(Typeface.DEFAULT);
        // The alignment switch comes last because the paint carries its state across draws. With
        // right alignment, the text ends at (740, 940), 60 px in from the right and bottom edges.
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("泰坦轮app", this.cardWidth - 60, this.cardHeight - 60, paint);
    }

    /**
     * The name uses the current millisecond time, so two cards saved in the same millisecond share
     * a name.
     */
    private final String saveBitmapToFile(Bitmap bitmap) {
        String path = null;
        try {
            String fileName = "fortune_card_" + System.currentTimeMillis() + ".jpg";
            File directory = new File(this.context.getExternalFilesDir(null), "Pictures");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The media-scan broadcast has its own try, so a failure there is only printed and the
            // path is still returned.
            try {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                this.context.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            path = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Returns the saved file's absolute path, or null if drawing or saving failed.
     */
    public final String generateFortuneCard(FortuneItem fortuneItem) {
        // This check runs before the try, so a null fortuneItem throws instead of returning null.
        Intrinsics.checkNotNullParameter(fortuneItem, "fortuneItem");
        try {
            Bitmap createBitmap = Bitmap.createBitmap(this.cardWidth, this.cardHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(createBitmap);
            drawBackground(canvas);
            drawDecorations(canvas);
            drawTextContent(canvas, fortuneItem);
            return saveBitmapToFile(createBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
