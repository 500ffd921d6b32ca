/*
 * Face or palm reading screen. The radio group picks the type. The camera and gallery buttons
 * check PrivacyManager's toggles before launching the system activity. onActivityResult shows the
 * returned picture and sets hasPhoto. Analyze requires hasPhoto and picks a random text from the
 * array for the chosen type. It shows that text after 3 seconds, with optional sounds. Changing
 * the type clears the photo and hides any result.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;

import com.lanmelio.lucky_wheel_prototype.databinding.ActivityFacePalmReadingBinding;
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.settings.PrivacyManager;
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager;

import kotlin.random.Random;

/**
 * 面相与手相：选择看面相或手相，拍照或从相册选一张照片，点击分析后显示解读（仅供娱乐）。
 * 相机和相册要先在隐私设置中开启（PrivacyManager 的开关）。
 */
public final class FacePalmReadingActivity extends BaseActivity {
    /**
     * Distinct codes let onActivityResult tell camera results from gallery results.
     */
    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_GALLERY = 2002;

    private ActivityFacePalmReadingBinding binding;
    private AppSettingsManager settingsManager;
    private SoundManager soundManager;
    /**
     * True only after a picture came back; showPlaceholder clears it again.
     */
    private boolean hasPhoto = false;

    /**
     * Six texts per type, indexed at random in onAnalyzeButtonClick.
     */
    private final String[] faceReadings = {
        "天庭饱满，地阁方圆，主一生福禄较厚，做事有始有终。",
        "眉清目秀，眼神有光，为人聪慧，善于观察，人缘不错。",
        "鼻梁挺直，准头有肉，主财运稳定，适合稳扎稳打。",
        "嘴角上扬，笑容亲切，性格乐观开朗，容易得到朋友帮助。",
        "耳廓厚实，耳垂圆润，主心态平和，晚运渐佳。",
        "两颧有肉，气色红润，近期精力充沛，适合推进计划。"
    };
    private final String[] palmReadings = {
        "生命线长而清晰，体质较好，精力旺盛，注意劳逸结合。",
        "智慧线平直延伸，思维清晰理性，擅长分析和规划。",
        "感情线末端分叉，重感情也懂分寸，感情生活较为和顺。",
        "事业线从掌根向上，事业心强，靠自身努力逐步上升。",
        "掌纹细密，心思细腻，想法较多，宜多与人沟通、少些忧虑。",
        "太阳线明显，有展现才华的机会，适合大胆表现自己。"
    };

    @Override
    public void initializeActivity() {
        binding = ActivityFacePalmReadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setSupportActionBar(binding.toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle("面相与手相");
            }
            settingsManager = AppSettingsManager.Companion.getInstance(this);
            soundManager = new SoundManager(this);
            binding.readingTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onReadingTypeChanged(this, group, checkedId));
            // One listener class serves three buttons; the trailing 0, 1 or 2 is what tells them
            // apart.
            binding.cameraButton.setOnClickListener(new FacePalmReadingClickListener(this, 0));
            binding.galleryButton.setOnClickListener(new FacePalmReadingClickListener(this, 1));
            binding.analyzeButton.setOnClickListener(new FacePalmReadingClickListener(this, 2));
            showPlaceholder();
        } catch (Exception e) {
            handleError("操作失败", e);
        }
    }

    private boolean isPalmReading() {
        // Any other checked id, including -1 when nothing is checked, counts as face reading.
        return binding.readingTypeRadioGroup.getCheckedRadioButtonId() == R.id.palmReadingRadioButton;
    }

    // 没有照片时按所选类型显示示意图，并收起上一次的结果
    private void showPlaceholder() {
        hasPhoto = false;
        binding.previewImageView.setImageResource(isPalmReading() ? R.drawable.ic_palm : R.drawable.ic_face_palm);
        binding.resultCardView.setVisibility(View.GONE);
    }

    static void onReadingTypeChanged(FacePalmReadingActivity activity, RadioGroup group, int checkedId) {
        // 面相要脸部照片，手相要手掌照片，换类型后重新选照片
        activity.showPlaceholder();
    }

    /**
     * Both launchers stop early with a toast when their privacy toggle is off, without asking the
     * system for a permission.
     */
    static void onCameraButtonClick(FacePalmReadingActivity activity, View view) {
        if (!PrivacyManager.Companion.getInstance(activity).isCameraPermissionEnabled()) {
            activity.showToast("请先在隐私设置中开启相机权限");
            return;
        }
        try {
            // Failures here, such as no app handling the intent, are logged and shown instead of
            // crashing the screen.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (Exception e) {
            activity.handleError("无法打开相机", e);
        }
    }

    static void onGalleryButtonClick(FacePalmReadingActivity activity, View view) {
        if (!PrivacyManager.Companion.getInstance(activity).isGalleryPermissionEnabled()) {
            activity.showToast("请先在隐私设置中开启相册权限");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (Exception e) {
            activity.handleError("无法打开相册", e);
        }
    }

    static void onAnalyzeButtonClick(FacePalmReadingActivity activity, View view) {
        if (!activity.hasPhoto) {
            activity.showToast("请先拍照或从相册选择照片");
            return;
        }
        if (activity.settingsManager.isSoundEffectsEnabled()) {
            activity.soundManager.playWheelSpinSound();
        }
        // Type and text are fixed at the tap, so the delayed result uses them even if the type
        // changes during the wait.
        boolean palm = activity.isPalmReading();
        String[] readings = palm ? activity.palmReadings : activity.faceReadings;
        // nextInt's bound is exclusive, so indexes run from 0 to 5 here.
        String reading = readings[Random.Default.nextInt(readings.length)];
        ActivityFacePalmReadingBinding binding = activity.binding;
        // Disabling analyze blocks a second request until the delayed result enables it again; the
        // old result stays hidden meanwhile.
        binding.analyzeButton.setEnabled(false);
        binding.resultCardView.setVisibility(View.GONE);
        // 与八字、六爻一样，分析过程停留 3 秒后显示结果
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.resultTitleTextView.setText(palm ? "手相解读" : "面相解读");
            binding.resultContentTextView.setText(reading + "\n\n（结果仅供娱乐参考）");
            binding.resultCardView.setVisibility(View.VISIBLE);
            binding.analyzeButton.setEnabled(true);
            // The sound setting is read again here, so this check can differ from the one made at
            // the tap.
            if (activity.settingsManager.isSoundEffectsEnabled()) {
                // Stopping first ends the spin sound before the win sound plays.
                activity.soundManager.stopAllSounds();
                activity.soundManager.playWheelWinSound();
            }
        }, 3000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing, so an earlier photo and hasPhoto are kept.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && data.getParcelableExtra("data") != null) {
            // 相机不指定输出文件时，在 "data" 中返回缩略图
            binding.previewImageView.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            binding.previewImageView.setImageURI(data.getData());
        } else {
            // A result that carries no picture also leaves hasPhoto and the preview untouched.
            return;
        }
        hasPhoto = true;
        // A new picture hides any result shown for the previous one.
        binding.resultCardView.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // soundManager is null if initializeActivity failed before creating it, so it is checked
        // before use.
        if (soundManager != null) {
            soundManager.stopAllSounds();
        }
    }
}
