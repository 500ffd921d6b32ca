/*
 * Installs itself as the default handler for uncaught exceptions, writes a crash report to Logcat,
 * then passes the exception on to the handler that was the default before it. getInstance creates
 * the shared instance from the application context, and init must be called on it before any crash
 * is caught. The previous default is read when the instance is constructed, which always happens
 * before init, so that earlier handler stays the delegate.
 */
package com.lanmelio.lucky_wheel_prototype.debug

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 崩溃处理器 - 捕获未处理的异常并记录详细信息
 */
class CrashHandler private constructor(private val context: Context) : Thread.UncaughtExceptionHandler {
    
    companion object {
        private const val TAG = "CrashHandler"
        
        @Volatile
        private var instance: CrashHandler? = null
        
        // 单例模式
        fun getInstance(context: Context): CrashHandler {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a handler.
            return instance ?: synchronized(this) {
                instance ?: CrashHandler(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
    
    // 系统默认的UncaughtExceptionHandler
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    
    /**
     * 初始化CrashHandler
     */
    fun init() {
        // Covers every thread that has no handler of its own. Calling init twice does not make the
        // handler delegate to itself, because defaultHandler was read at construction.
        Thread.setDefaultUncaughtExceptionHandler(this)
        Log.d(TAG, "CrashHandler已初始化")
    }
    
    /**
     * 当未捕获的异常发生时调用
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Report building runs inside try, so a failure there cannot stop the finally block from
        // passing the crash on. If there was no earlier default handler, nothing more happens
        // after logging.
        try {
            handleException(e)
        } catch (e1: Exception) {
            Log.e(TAG, "处理异常时发生错误", e1)
        } finally {
            // 交给系统默认的处理器处理
            defaultHandler?.uncaughtException(t, e)
        }
    }
    
    /**
     * 处理异常
     */
    private fun handleException(exception: Throwable?): Boolean {
        // Returns false only for a null throwable, and uncaughtException ignores the Boolean.
        if (exception == null) {
            return false
        }
        
        try {
            // 收集错误信息
            val errorInfo = collectErrorInfo(exception)
            
            // 记录到日志
            Log.e(TAG, "应用发生崩溃:")
            // The whole multi-line report goes out in one Log.e call, so Logcat may cut off a very
            // long stack trace.
            Log.e(TAG, errorInfo)
            
        } catch (e: Exception) {
            Log.e(TAG, "收集错误信息失败", e)
        }
        
        return true
    }
    
    /**
     * 收集错误信息
     */
    @Throws(IOException::class)
    private fun collectErrorInfo(exception: Throwable): String {
        val sb = StringBuilder()
        
        // 时间戳
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timestamp = sdf.format(Date())
        sb.append("时间: $timestamp\n")
        
        // 设备信息
        sb.append("\n=== 设备信息 ===\n")
        sb.append("品牌: ${Build.BRAND}\n")
        sb.append("型号: ${Build.MODEL}\n")
        sb.append("制造商: ${Build.MANUFACTURER}\n")
        sb.append("Android版本: ${Build.VERSION.RELEASE}\n")
        sb.append("API级别: ${Build.VERSION.SDK_INT}\n")
        sb.append("CPU架构: ${Build.SUPPORTED_ABIS?.joinToString(",") ?: "未知"}\n")
        
        // 应用信息
        sb.append("\n=== 应用信息 ===\n")
        try {
            // Flag 0 asks for no extra package data. A NameNotFoundException only replaces the two
            // version lines, and the report goes on.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            sb.append("应用版本: ${packageInfo.versionName}\n")
            sb.append("版本代码: ${packageInfo.versionCode}\n")
        } catch (e: PackageManager.NameNotFoundException) {
            sb.append("无法获取应用版本信息\n")
        }
        
        // 内存信息
        sb.append("\n=== 内存信息 ===\n")
        val runtime = Runtime.getRuntime()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val maxMemory = runtime.maxMemory()
        
        // Byte counts are reduced to whole megabytes by integer division. For example, 201326592
        // bytes shows as 192 MB, and anything under 1 MB shows as 0.
        sb.append("总内存: ${totalMemory / 1024 / 1024} MB\n")
            .append("可用内存: ${freeMemory / 1024 / 1024} MB\n")
            .append("最大内存: ${maxMemory / 1024 / 1024} MB\n")
        
        // 异常信息
        sb.append("\n=== 异常信息 ===\n")
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        // Printing into a StringWriter captures the full trace, including any causes, as text
        // instead of sending it to stderr.
        exception.printStackTrace(printWriter)
        sb.append(stringWriter.toString())
        
        return sb.toString()
    }
}
