/*
 * Builds the profile tab: it reads the signed-in user from MultiLoginManager, fills the header
 * with nickname, subtitle and avatar, and wires the menu rows to web pages, sharing, an update
 * check and a once-a-day dismissable fortune banner. Editing goes from the edit dialog through the
 * gallery picker and the UCrop cropper, and ends in onActivityResult, which saves the avatar URI
 * and redraws both the header and any open dialog preview. currentUser, userBio, userAvatarUri and
 * currentAvatarPreview are shared across these steps. initViews must run before setupListeners and
 * updateUserInfo, because both of those touch the lateinit views it assigns.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager
import com.lanmelio.lucky_wheel_prototype.auth.UserInfo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileFragment : Fragment() {

    private lateinit var loginArea: ConstraintLayout
    private lateinit var loginText: TextView
    private lateinit var loginSubText: TextView
    private lateinit var avatarImage: ImageView
    private lateinit var editProfileButton: ImageButton
    private lateinit var logoutButton: Button

    // 中心化登录管理器
    private lateinit var loginManager: MultiLoginManager
    /**
     * Null means logged out, and that one test picks the header text, whether the logout button
     * shows and where a tap on the login area goes. It is reloaded from the manager in
     * onCreateView and onResume and replaced after every save or crop.
     */
    private var currentUser: UserInfo? = null

    // 头像相关
    private var userAvatarUri: Uri? = null
    /**
     * Set when the edit dialog is built and cleared by its dismiss listener.
     */
    private var currentEditDialog: androidx.appcompat.app.AlertDialog? = null // 当前编辑对话框
    /**
     * Non-null only while an edit dialog is open, so a crop result that arrives in
     * onActivityResult can refresh that dialog's preview as well as the header.
     */
    private var currentAvatarPreview: ImageView? = null // 当前头像预览

    /**
     * An empty string means no bio, and the header then falls back to the account description; a
     * save that leaves the bio empty stores null on the user but keeps this field as "".
     */
    private var userBio: String = "" // 用户简介，单独保存

    // 抽签横幅相关
    private lateinit var fortuneBannerCard: CardView
    private lateinit var closeButton: android.widget.ImageView
    private lateinit var sharedPreferences: android.content.SharedPreferences
    /**
     * The banner preference file holds a single string, the yyyy-MM-dd date of the last close.
     */
    private val PREF_NAME = "fortune_banner_prefs"
    private val KEY_BANNER_CLOSED_DATE = "banner_closed_date"

    /**
     * Views must be bound before listeners attach and before updateUserInfo writes to them, hence
     * initViews, then setupListeners, then updateUserInfo.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.fragment_profile, container, false)

        // 获取中心化登录管理器
        loginManager = MultiLoginManager.getInstance()
        currentUser = loginManager.getCurrentUser()
        Log.d("ProfileFragment", "onCreateView: 用户信息 - $currentUser")
        Log.d("ProfileFragment", "onCreateView: 用户昵称 - ${currentUser?.nickname}")
        Log.d("ProfileFragment", "onCreateView: 用户头像 - ${currentUser?.avatarUri}")

        initViews(v)
        setupListeners()
        updateUserInfo() // 更新用户界面信息

        return v
    }

    /**
     * Runs again whenever the tab comes back, for example after LoginActivity, so a login made
     * elsewhere shows up. The avatar URI and bio are copied only when the user has them, so
     * earlier values of userAvatarUri and userBio stay when those fields are null.
     */
    override fun onResume() {
        super.onResume()
        // 重新获取最新的用户信息
        currentUser = loginManager.getCurrentUser()
        if (currentUser != null) {
            Log.d("ProfileFragment", "onResume: 用户信息 - nickname=${currentUser?.nickname}, avatarUri=${currentUser?.avatarUri}, bio=${currentUser?.bio}")
            // 恢复头像URI
            currentUser?.avatarUri?.let { avatarUriString ->
                userAvatarUri = Uri.parse(avatarUriString)
                Log.d("ProfileFragment", "onResume: 恢复头像URI: $avatarUriString")
            }
            // 恢复用户简介
            currentUser?.bio?.let { bio ->
                userBio = bio
                Log.d("ProfileFragment", "onResume: 恢复简介: $bio")
            } ?: Log.d("ProfileFragment", "onResume: 用户未登录")
        } else {
            Log.d("ProfileFragment", "onResume: 用户未登录")
        }
        updateUserInfo() // 重新更新界面信息
    }



    /**
     * All lookups sit in one try block, so an exception part way through leaves every later
     * lateinit field unassigned and prints the stack trace instead of crashing.
     */
    private fun initViews(v: View) {
        try {
            loginArea = v.findViewById(R.id.loginArea)
            loginText = v.findViewById(R.id.loginText)
            loginSubText = v.findViewById(R.id.loginSubText)
            avatarImage = v.findViewById(R.id.userAvatar)
            // 编辑资料按钮
            editProfileButton = v.findViewById(R.id.editProfileButton)
            logoutButton = v.findViewById(R.id.logoutButton)

            // 分享应用
            v.findViewById<LinearLayout>(R.id.shareAppLayout).setOnClickListener {
                shareApp()
            }

            // 关于我们
            v.findViewById<LinearLayout>(R.id.aboutUsLayout).setOnClickListener {
                showAboutUs()
            }


            // 用户协议
            v.findViewById<LinearLayout>(R.id.userAgreementLayout).setOnClickListener {
                navigateToUserAgreement()
            }

            // 隐私政策
            v.findViewById<LinearLayout>(R.id.privacyPolicyLayout).setOnClickListener {
                navigateToPrivacyPolicy()
            }

            // 帮助与客服
            v.findViewById<LinearLayout>(R.id.helpServiceLayout).setOnClickListener {
                showHelpService()
            }

            // 检查更新
            v.findViewById<LinearLayout>(R.id.layout_check_update).setOnClickListener {
                checkUpdate()
            }

            // 初始化抽签横幅
            fortuneBannerCard = v.findViewById(R.id.fortuneBannerCard)
            closeButton = v.findViewById(R.id.closeButton)
            // Must be assigned before checkBannerVisibility, which reads the stored close date
            // from it.
            sharedPreferences = requireContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            
            // 检查今天是否已关闭
            checkBannerVisibility()
            
            // 立即宠测按钮点击事件
            v.findViewById<MaterialButton>(R.id.fortuneButton).setOnClickListener {
                openFortuneActivity()
            }

            // 关闭按钮点击事件
            closeButton.setOnClickListener {
                closeBanner()
            }

            // 动态设置版本信息
            val currentVersion = getAppVersion()
            val versionTextView = v.findViewById<TextView>(R.id.versionInfoText2)
            versionTextView.text = "版本：$currentVersion"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    


    /**
     * 更新用户界面信息
     */
    private fun updateUserInfo() {
        // The subtitle prefers the bio; only when the bio is empty does it describe the account by
        // login type, e.g. PHONE gives "手机账号: " plus the number, and an unmatched type gives
        // "点击查看详情". The avatar source is the user's saved avatarUri first, then userAvatarUri.
        // Glide shows the default drawable while loading and again if loading fails.
        try {
            if (currentUser != null) {
                // 用户已登录
                loginText.text = currentUser?.nickname ?: "用户"
                
                // 更新副标题信息（显示个人简介）
                if (userBio.isNotEmpty()) {
                    loginSubText.text = userBio
                } else {
                    val subText = when (currentUser?.loginType) {
                        MultiLoginManager.LoginType.EMAIL -> "邮箱账号: ${currentUser?.email}"
                        MultiLoginManager.LoginType.PHONE -> "手机账号: ${currentUser?.phone}"
                        MultiLoginManager.LoginType.WECHAT -> "微信账号"
                        MultiLoginManager.LoginType.QQ -> "QQ账号"
                        else -> "点击查看详情"
                    }
                    loginSubText.text = subText
                }

                // 加载用户头像
                val avatarUriString = currentUser?.avatarUri ?: userAvatarUri?.toString()
                if (avatarUriString != null) {
                    try {
                        val uri = Uri.parse(avatarUriString)
                        Glide.with(this)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                            .into(avatarImage)
                    } catch (e: Exception) {
                        avatarImage.setImageResource(R.drawable.ic_default_avatar)
                    }
                } else {
                    avatarImage.setImageResource(R.drawable.ic_default_avatar)
                }

                // The logout button is shown only in the logged-in branch and hidden in the other.
                logoutButton.visibility = View.VISIBLE
            } else {
                // 用户未登录
                loginText.text = "点击登录"
                loginSubText.text = "登录享受更好体验"
                avatarImage.setImageResource(R.drawable.ic_default_avatar)
                logoutButton.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 登出功能
     */
    private fun logout() {
        // Clears the manager first, then the local copies, so updateUserInfo below takes the
        // logged-out branch. LoginActivity is then started with NEW_TASK and CLEAR_TASK, which
        // removes the existing task so Back cannot return to this screen.
        try {
            // 清除所有本地用户信息
            loginManager.logout()
            
            // 清除个人简介和头像显示
            userBio = ""
            userAvatarUri = null
            currentUser = null

            // 更新界面
            updateUserInfo()
            showToast("已退出登录")

            // 跳转到登录页面
            val intent = Intent(context, LoginActivity::class.java)
            // Marks this start of LoginActivity as coming from a logout.
            intent.putExtra("from_logout", true) // 标记这是登出后的跳转
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("退出登录失败")
        }
    }

    /**
     * 跳转到登录页面
     */
    private fun navigateToLoginActivity() {
        try {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开登录页面失败")
        }
    }
    
    /**
     * 跳转到隐私政策页面
     */
    private fun navigateToPrivacyPolicy() {
        try {
            // The intent comes from a WebViewActivity factory; any failure to start it is caught
            // and shown as a toast, and the same holds for the other menu pages.
            startActivity(WebViewActivity.privacyPolicy(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开隐私政策页面失败")
        }
    }
    
    /**
     * 跳转到用户协议页面
     */
    private fun navigateToUserAgreement() {
        try {
            startActivity(WebViewActivity.termsAndConditions(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开用户协议页面失败")
        }
    }
    
    /**
     * 打开抽签Activity
     */
    private fun openFortuneActivity() {
        try {
            val intent = Intent(requireContext(), FortuneActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开抽签页面失败")
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        // The chosen image comes back in onActivityResult under PICK_IMAGE_REQUEST and is then
        // handed to startImageCrop.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }



    /**
     * 设置点击监听
     */
    private fun setupListeners() {
        try {
            // 登录/个人信息区域点击
            loginArea.setOnClickListener {
                if (currentUser == null) {
                    // 用户未登录，跳转到登录页面
                    navigateToLoginActivity()
                } else {
                    // 用户已登录，显示个人信息详情
                    showUserDetails()
                }
            }

            // 编辑资料按钮点击
            editProfileButton.setOnClickListener {
                // A logged-out tap both shows a toast and opens the login screen.
                if (currentUser == null) {
                    showToast("请先登录")
                    navigateToLoginActivity()
                } else {
                    showEditProfileDialog()
                }
            }

            // 退出登录按钮点击
            logoutButton.setOnClickListener {
                showLogoutConfirmDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示用户详情
     */
    private fun showUserDetails() {
        try {
            // 用户已登录，显示编辑资料弹窗
            showEditProfileDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the edit dialog fresh on every call and fills it from currentUser. A gender other
     * than "male", "female" or "other" leaves every radio button unchecked. The bio field always
     * comes from userBio, not from the user object. If userAvatarUri is set, the second Glide load
     * into the same preview replaces the first request, so that URI is the one shown.
     */
    private fun showEditProfileDialog() {
        // 使用 layoutInflater 填充布局
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_profile, null)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle("编辑个人资料")
            .setView(dialogView)
            .setCancelable(true)
            .create()
        
        // 设置当前对话框引用
        currentEditDialog = dialog

        // 控件引用
        currentAvatarPreview = dialogView.findViewById(R.id.avatarPreview) // 保存引用
        // The preview was just assigned on the line above, so the non-null assertion holds when
        // the layout has that view.
        val avatarPreview = currentAvatarPreview!!
        val nicknameEditText = dialogView.findViewById<EditText>(R.id.nicknameEditText)
        val bioEditText = dialogView.findViewById<EditText>(R.id.bioEditText)
        val chooseAvatarButton = dialogView.findViewById<Button>(R.id.chooseAvatarButton)
        val genderRadioGroup = dialogView.findViewById<RadioGroup>(R.id.genderRadioGroup)
        val genderMale = dialogView.findViewById<RadioButton>(R.id.genderMale)
        val genderFemale = dialogView.findViewById<RadioButton>(R.id.genderFemale)
        val genderOther = dialogView.findViewById<RadioButton>(R.id.genderOther)
        val ageEditText = dialogView.findViewById<EditText>(R.id.ageEditText)
        val regionEditText = dialogView.findViewById<EditText>(R.id.regionEditText)
        val birthdayEditText = dialogView.findViewById<EditText>(R.id.birthdayEditText)

        // 恢复数据
        currentUser?.let {
            nicknameEditText.setText(it.nickname)
            ageEditText.setText(it.age?.toString() ?: "")
            regionEditText.setText(it.region ?: "")
            birthdayEditText.setText(it.birthday ?: "")
            when (it.gender) {
                "male" -> genderMale.isChecked = true
                "female" -> genderFemale.isChecked = true
                "other" -> genderOther.isChecked = true
            }
            // 恢复头像到对话框预览 - 优先使用用户保存的头像URI
            val avatarUriString = it.avatarUri ?: userAvatarUri?.toString()
            if (avatarUriString != null) {
                try {
                    val uri = Uri.parse(avatarUriString)
                    Glide.with(this)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(avatarPreview)
                } catch (_: Exception) {
                    avatarPreview.setImageResource(R.drawable.ic_default_avatar)
                }
            } else {
                avatarPreview.setImageResource(R.drawable.ic_default_avatar)
            }
        } ?: run {
            avatarPreview.setImageResource(R.drawable.ic_default_avatar)
        }
        // 恢复简介
        bioEditText.setText(userBio)
        // 初始化头像
        if (userAvatarUri != null) {
            // 使用Glide加载对话框预览图片，设置为圆形
            Glide.with(this)
                .load(userAvatarUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(avatarPreview)
        } else {
            avatarPreview.setImageResource(R.drawable.ic_default_avatar)
        }
        // 生日选择器
        birthdayEditText.setOnClickListener {
            showDatePickerDialog(birthdayEditText)
        }
        // 选择头像
        chooseAvatarButton.setOnClickListener {
            openImagePicker()
        }

        // 保存按钮
        dialogView.findViewById<Button>(R.id.saveButton).setOnClickListener {
            // Saving needs a non-empty trimmed nickname; every other field may be blank.
            val nickname = nicknameEditText.text.toString().trim()
            val bio = bioEditText.text.toString().trim()
            val ageStr = ageEditText.text.toString().trim()
            val region = regionEditText.text.toString().trim()
            val birthday = birthdayEditText.text.toString().trim()

            // 简单校验
            if (nickname.isEmpty()) {
                showToast("昵称不能为空")
                return@setOnClickListener
            }
            // Returns null when no radio button is checked, and that null is stored as the gender.
            val gender = when (genderRadioGroup.checkedRadioButtonId) {
                R.id.genderMale -> "male"
                R.id.genderFemale -> "female"
                R.id.genderOther -> "other"
                else -> null
            }
            // 更新 currentUser 并持久化
            currentUser?.let { user ->
                userBio = bio // 始终更新userBio变量
                // Non-numeric text turns into null rather than failing, e.g. "25" gives 25 while
                // "25岁" or "" gives null.
                val ageInt = ageStr.toIntOrNull()
                val regionValue = region.ifEmpty { null } // 空字符串变为null
                val birthdayValue = birthday.ifEmpty { null } // 空字符串变为null
                // copy keeps avatarUri and all other fields, so an avatar saved earlier by a crop
                // survives this save.
                val updated = user.copy(nickname = nickname, gender = gender, bio = bio.ifEmpty { null }, age = ageInt, region = regionValue, birthday = birthdayValue)
                Log.d("ProfileFragment", "保存用户信息: $updated")
                loginManager.updateUserInfo(updated)
                currentUser = updated
                Log.d("ProfileFragment", "当前用户已更新: $currentUser")
                // Runs after currentUser is replaced, so the header shows the new nickname and
                // bio.
                updateUserInfo()
                showToast("资料更新成功")
                dialog.dismiss()
            }
        }

        // 取消按钮
        dialogView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dialog.dismiss()
            currentEditDialog = null
            currentAvatarPreview = null
        }
        
        // 监听对话框关闭事件
        dialog.setOnDismissListener {
            currentEditDialog = null
            currentAvatarPreview = null
        }

        dialog.show()
    }

    /**
     * 分享应用
     */
    private fun shareApp() {
        try {
            // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "推荐一个超好用的幸运转盘应用")
                putExtra(Intent.EXTRA_TEXT, """
                    🎡 推荐一个超好用的应用给你！
                    
                    📱 Tita Wheel - 泰坦轮
                    ✨ 功能丰富的趣味决策工具，包括：
                    • 幸运大转盘
                    • 摇骰子
                    • 塔罗牌趣味测试
                    • 星座每日趣闻
                    • 决策硬币
                    • 更多好玩功能...
                    
                    🎯 帮助缓解选择困难
                    🎨 支持多种精美主题切换
                    📊 为你提供轻松的决策参考和每日乐趣
                    
                    📲 下载或了解更多: https://download.example
                    
                    #幸运转盘 #决策工具 #趣味游戏 #泰坦轮 #TitaWheel
                """.trimIndent())
            }
            startActivity(Intent.createChooser(shareIntent, "分享 Tita Wheel"))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("分享失败")
        }
    }

    /**
     * 显示关于我们
     */
    private fun showAboutUs() {
        try {
            startActivity(WebViewActivity.aboutUs(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开关于我们页面失败")
        }
    }


    /**
     * 显示App备案信息
     */
    private fun showAppRecord() {
        showToast("App备案信息")
    }

    /**
     * 显示帮助与客服
     */
    private fun showHelpService() {
        try {
            startActivity(WebViewActivity.helpAndSupport(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开帮助与客服页面失败")
        }
    }

    /**
     * 显示图文教程
     */
    private fun showTutorials() {
        showToast("图文教程正在开发中...")
    }

    /**
     * 检查更新
     */
    private fun checkUpdate() {
        // Nothing is actually queried: the status text reads "检查中..." at once and is set to
        // "已是最新版本" after 1500 ms. The view is captured before the delay, and isAdded skips the
        // update if the fragment has been detached by then.
        try {
            // 获取检查更新按钮中的TextView
            val textView = view?.findViewById<TextView>(R.id.text_update_status)
            
            // 显示检查中状态
            textView?.text = "检查中..."
            
            // 模拟检查更新过程
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                // 恢复正常状态
                textView?.text = "已是最新版本"
                
                // 显示Toast提示
                showToast("当前已是最新版本")
            }, 1500) // 模拟1.5秒的检查时间
            
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("检查更新失败")
        }
    }

    /**
     * 显示退出登录确认对话框
     */
    private fun showLogoutConfirmDialog() {
        // Only the positive button logs out; the negative button just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("退出登录")
            .setMessage("确定要退出登录吗？")
            .setPositiveButton("确定") { _, _ ->
                logout()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Uses the nullable fragment context rather than requireContext.
     */
    private fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * 构建UCrop裁剪配置
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        options.setToolbarTitle("裁剪头像")
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.white))
        options.setShowCropGrid(true)
        options.setShowCropFrame(true)
        options.setCropGridColor(ContextCompat.getColor(requireContext(), R.color.white))
        options.setCropFrameColor(ContextCompat.getColor(requireContext(), R.color.white))
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.white))
        options.setToolbarTitle("裁剪头像")
        options.setHideBottomControls(false)
        options.setShowCropGrid(true)
        return options
    }

    /**
     * 启动图片裁剪
     */
    private fun startImageCrop(sourceUri: Uri) {
        // The output goes to a new file in the app cache directory, named with the current
        // millisecond time, so each crop writes a separate file. The UCrop option bundle is merged
        // with a 1:1 aspect ratio and a 512×512 maximum output size. The result returns under
        // UCrop.REQUEST_CROP.
        try {
            val destinationUri = Uri.fromFile(
                File(requireContext().cacheDir, "cropped_avatar_${System.currentTimeMillis()}.jpg")
            )

            val options = Bundle().apply {
                // 应用UCrop配置
                putAll(getUCropOptions().optionBundle)
                // 设置1:1宽高比（正方形）
                putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
                putInt(UCrop.EXTRA_MAX_SIZE_X, 512)
                putInt(UCrop.EXTRA_MAX_SIZE_Y, 512)
            }

            val cropIntent = Intent().apply {
                setClass(requireActivity(), UCropActivity::class.java)
                putExtras(Bundle().apply {
                    putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
                    putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                    putAll(options)
                })
            }

            startActivityForResult(cropIntent, UCrop.REQUEST_CROP)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("启动图片裁剪失败: ${e.message}")
        }
    }

    /**
     * 响应实际图片选择和系统返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the two steps of the avatar flow: a picked image (PICK_IMAGE_REQUEST) starts the
        // crop, and a finished crop (UCrop.REQUEST_CROP) is saved and displayed. A cancelled pick
        // or crop does nothing.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICK_IMAGE_REQUEST -> {
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    val imageUri = data.data
                    if (imageUri != null) {
                        try {
                            // 启动图片裁剪
                            startImageCrop(imageUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("选择图片失败")
                        }
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    try {
                        // UCrop puts the cropped file's URI under EXTRA_OUTPUT_URI in the result
                        // intent.
                        val resultUri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                        if (resultUri != null) {
                            // 保存头像URI
                            userAvatarUri = resultUri
                            // 更新用户信息中的头像URI
                            currentUser?.let { user ->
                                val updatedUser = user.copy(avatarUri = resultUri.toString())
                                loginManager.updateUserInfo(updatedUser)
                                currentUser = updatedUser
                            }
                            // 使用Glide加载圆形头像
                            Glide.with(this)
                                .load(resultUri)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .circleCrop()
                                .placeholder(R.drawable.ic_default_avatar)
                                .error(R.drawable.ic_default_avatar)
                                .into(avatarImage)
                            // 同步到当前对话框头像预览
                            currentAvatarPreview?.let { avatarPreview ->
                                Glide.with(this)
                                    .load(resultUri)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .circleCrop()
                                    .placeholder(R.drawable.ic_default_avatar)
                                    .error(R.drawable.ic_default_avatar)
                                    .into(avatarPreview)
                            }
                            showToast("头像更新成功")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("头像裁剪失败")
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // On a crop error the library supplies the cause as a Throwable under
                    // EXTRA_ERROR, and its message is shown.
                    val cropError = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
                    showToast("头像裁剪失败: ${cropError?.message}")
                }
            }
        }
    }

    /**
     * 获取应用版本号
     */
    private fun getAppVersion(): String {
        // A null versionName or any lookup exception yields the same fixed default string. A name
        // ending in "-debug" loses that suffix, e.g. "x-debug" becomes "x".
        return try {
            val packageInfo = requireContext().packageManager.getPackageInfo(
                requireContext().packageName, 0
            )
            val versionName = packageInfo.versionName ?: "1.0.3"
            
            // 过滤掉-debug后缀
            versionName.replace("-debug", "")
        } catch (e: Exception) {
            e.printStackTrace()
            "1.0.3" // 返回默认版本号
        }
    }
    
    /**
     * 检查是否应该显示抽签横幅
     */
    private fun checkBannerVisibility() {
        // A missing key reads as "", which never equals a date, so the banner shows until the
        // first close. Once the day changes the stored date no longer matches, and the banner
        // comes back.
        val today = getCurrentDateString()
        val lastClosedDate = sharedPreferences.getString(KEY_BANNER_CLOSED_DATE, "")
        
        if (lastClosedDate == today) {
            // 今天已经关闭过，不显示横幅
            fortuneBannerCard.visibility = View.GONE
        } else {
            // 今天没有关闭过，显示横幅
            fortuneBannerCard.visibility = View.VISIBLE
        }
    }
    
    /**
     * 关闭抽签横幅
     */
    private fun closeBanner() {
        // Hides the banner and saves today's date. apply() writes in the background, so the hide
        // does not wait for the disk.
        try {
            // 隐藏横幅
            fortuneBannerCard.visibility = View.GONE
            
            // 记录今天关闭的日期
            val today = getCurrentDateString()
            sharedPreferences.edit().putString(KEY_BANNER_CLOSED_DATE, today).apply()
            
            showToast("今日不再显示抽签横幅")
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("操作失败")
        }
    }
    
    /**
     * 获取当前日期字符串（用于记录关闭日期）
     */
    private fun getCurrentDateString(): String {
        // Formats the date in the default time zone, so "today" rolls over at local midnight. Both
        // the stored value and the comparison use this same format.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date())
    }
    
    /**
     * PICK_IMAGE_REQUEST must differ from UCrop.REQUEST_CROP, or onActivityResult could not tell a
     * pick from a crop.
     */
    companion object {
        private const val PICK_IMAGE_REQUEST = 1001

        /**
         * Static entry points that ignore the dialog, button and view arguments and forward to the
         * private logout and date-picker methods.
         */
        @JvmStatic
        fun handleLogoutConfirm(fragment: ProfileFragment, dialog: DialogInterface, which: Int) = fragment.logout()

        @JvmStatic
        fun handleBirthdayFieldClick(fragment: ProfileFragment, editText: EditText, view: View) = fragment.showDatePickerDialog(editText)
    }
    
    /**
     * 显示日期选择器
     */
    private fun showDatePickerDialog(editText: EditText) {
        // The picker opens on today's date. Its month is 0-based, so the selected month is written
        // plus one, e.g. month index 0 becomes "01" in the yyyy-MM-dd text.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val dateString = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                editText.setText(dateString)
            },
            year, month, day
        )
        
        // 设置最大日期为今天，并禁用未来日期
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        
        datePickerDialog.show()
    }

    /**
     * Always returns false and reads no state.
     */
    private fun isAppPublished(): Boolean {
        return false
    }
}
