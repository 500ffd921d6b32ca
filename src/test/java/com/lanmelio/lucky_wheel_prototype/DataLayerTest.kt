/*
 * Robolectric tests of the storage managers against the real app context. Each test writes through
 * one instance and often reads back through a new one, so the values must come from persisted
 * storage rather than memory.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import com.lanmelio.lucky_wheel_prototype.data.Project
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager
import com.lanmelio.lucky_wheel_prototype.database.AppDatabase
import com.lanmelio.lucky_wheel_prototype.database.util.SpinResultConverter
import com.lanmelio.lucky_wheel_prototype.fortune.GuanyinLotManager
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.settings.BirthInfo
import com.lanmelio.lucky_wheel_prototype.settings.PrivacyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test fun spinPicksByWeightAndKeepsTheLast100() {
        val wheel = WheelDataManager(context)
        // Weights 0 and 3 become probabilities 0 and 100, so every spin must land on item 2.
        wheel.saveItems(listOf(LuckyItem(1, "never", 0, weight = 0f), LuckyItem(2, "always", 0, weight = 3f)))
        assertEquals(listOf(0f, 100f), wheel.getItems().map { it.probability })
        // 105 spins against a 100-entry history check that the oldest entries are dropped.
        repeat(105) { assertEquals(2, wheel.spinWheel()!!.itemId) }
        assertEquals(100, wheel.getSpinHistory().size)
        assertEquals(mapOf(2 to 100), wheel.getStatistics())
        wheel.clearHistory()
        assertTrue(WheelDataManager(context).getSpinHistory().isEmpty())
        wheel.clearItems()
        assertNull(wheel.spinWheel())
    }

    @Test fun projectsAddMoveDefaultDelete() {
        val projects = ProjectManager(context)
        listOf("A", "B", "C").forEach { projects.addProject(Project(0, it)) }
        // Ids passed as 0 are assigned 1, 2 and 3 in insertion order.
        assertEquals(listOf(1, 2, 3), projects.getProjects().map { it.id })
        // Moving the first project up or the last one down reports false.
        assertFalse(projects.moveProjectUp(1))
        assertFalse(projects.moveProjectDown(3))
        assertTrue(projects.moveProjectUp(2))
        assertEquals(listOf("B", "A", "C"), projects.getProjects().map { it.name })
        assertTrue(projects.moveProjectToTop(3))
        assertEquals(listOf("C", "B", "A"), projects.getProjects().map { it.name })
        // No default has been set yet, so the project now at the top, C, is returned.
        assertEquals("C", projects.getDefaultProject().name)
        assertTrue(projects.setDefaultProject(1))
        assertEquals("A", projects.getDefaultProject().name)
        assertTrue(projects.deleteProject(1))
        // Deleting an id that is already removed reports false.
        assertFalse(projects.deleteProject(1))
        assertEquals(listOf("C", "B"), projects.getProjects().map { it.name })
    }

    @Test fun roomMirrorInsertsAndClears() = runBlocking {
        val db = AppDatabase.getDatabase(context)
        // Cleared first so the count does not depend on rows left behind by earlier runs.
        db.spinResultDao().deleteAll()
        db.spinResultDao().insert(SpinResultConverter.memoryToDb(SpinResult(3, "拉面", 1000L)))
        assertEquals(1, count(db))
        db.spinResultDao().deleteAll()
        assertEquals(0, count(db))
    }

    /**
     * Counts through the raw SQLite helper, since the DAO offers only insert and deleteAll.
     */
    private fun count(db: AppDatabase): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM spin_results").use { it.moveToFirst(); it.getInt(0) }

    @Test fun settingsRoundTrip() {
        val settings = AppSettingsManager(context)
        settings.setFontSize(4)
        settings.setSelectedSoundType(2)
        // 7 is set after 2, and the name that a fresh instance reads back shows which value the
        // manager kept.
        settings.setSelectedSoundType(7)
        val again = AppSettingsManager(context)
        assertEquals(4, again.getFontSize())
        assertEquals("优雅音效", again.getSelectedSoundTypeName())
    }

    @Test fun birthInfoNeedsDateAndGender() {
        val privacy = PrivacyManager.getInstance(context)
        privacy.clearBirthInfo()
        // An empty gender makes the info incomplete even with a full date.
        privacy.saveBirthInfo(BirthInfo(1990, 5, 20, 8, 5, ""))
        assertFalse(privacy.hasBirthInfo())
        privacy.saveBirthInfo(BirthInfo(1990, 5, 20, 0, 30, "女"))
        assertTrue(privacy.hasBirthInfo())
        // With 0 and 30 in the time slots, the text says no time is set.
        assertEquals("公历 1990年5月20日 未设置时间 (女)", privacy.getBirthInfo().getDisplayText())
        privacy.clearBirthInfo()
        assertFalse(privacy.hasBirthInfo())
    }

    @Test fun guanyinOneLotADay() {
        val lots = GuanyinLotManager(context)
        lots.clearTodayRecord()
        assertFalse(lots.hasDrawnToday())
        val lot = lots.drawRandomLot()
        assertTrue(lots.hasDrawnToday())
        assertEquals(lot, lots.getLotByNumber(lots.getTodayLotNumber()))
        lots.clearTodayRecord()
        // After clearing, today's number no longer maps to a lot.
        assertNull(lots.getLotByNumber(lots.getTodayLotNumber()))
    }

    @Test fun spinRecordsNewestFirstCappedAt100() {
        val records = SpinRecordManager(context)
        records.clearAllRecords()
        // Ids 0 to 100 are added. The cap keeps 100, and the newest two come first as 100 and 99,
        // so id 0 is the one dropped.
        repeat(101) { records.addRecord(SpinRecord(it, it, "选项$it", 0, Date())) }
        assertEquals(100, records.getAllRecords().size)
        assertEquals(listOf(100, 99), records.getRecentRecords(2).map { it.id })
    }
}
