/*
 * Opens the split screen from its home tile and checks that picking an image crops it to a centred
 * square and cuts it into 3x3 or 4x4 equal tiles. It also checks that saving writes one file per
 * tile. Screens are built through Mine, whose closeAll ends them after each test.
 */
package com.galtevio.photorise

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtevio.photorise.Mine.app
import com.galtevio.photorise.activities.screens.mine.ImgNineAdapter
import com.galtevio.photorise.activities.screens.mine.ImgSplitActivity
import com.galtevio.photorise.dialog.LoadingDialog
import com.galtevio.photorise.utils.BitmapUtil
import com.galtevio.photorise.utils.PermissionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgSplitTest {

    @After
    fun close() = Mine.closeAll()

    @Test
    fun splitsTheSquareCropThreeOrFourWaysAndSavesEveryTile() {
        // With read access already granted, the choose button opens the picker directly.
        shadowOf(app).grantPermissions(PermissionUtils.readPermission())
        val screen = Mine.openFromHome(ImgSplitActivity::class.java) { it.gridD2 }
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as ImgNineAdapter
        screen.findViewById<View>(R.id.btnSaveImg).performClick()
        // Saving before any image is picked only shows a prompt.
        assertEquals(screen.getString(R.string.select_img_first), ShadowToast.getTextOfLatestToast())

        // 130x100, red in the 15 columns at each side that the centred square crop leaves out.
        val bitmap = Bitmap.createBitmap(130, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 130) for (y in 0 until 100) {
            bitmap.setPixel(x, y, if (x < 15 || x >= 115) Color.RED else Color.BLUE)
        }
        screen.findViewById<View>(R.id.btnChooseImg).performClick()
        Mine.answerPick(screen, bitmap)
        fun assertTiles(n: Int, side: Int) {
            // The crop is 100x100, so tiles are 100/3 = 33 or 100/4 = 25 pixels, with integer
            // division dropping the remainder.
            assertEquals(List(n * n) { side to side }, adapter.items.map { it.width to it.height })
            assertEquals(n, (recycler.layoutManager as GridLayoutManager).spanCount)
        }
        assertTiles(3, 33)
        // Tile 0's first pixel is crop column 0, which is image column 15, just past the red band.
        assertEquals(Color.BLUE, adapter.items[0].getPixel(0, 0))
        // Tile 8's pixel 32 is crop column 66 + 32 = 98, which is image column 113, still short of
        // the red band at 115.
        assertEquals(Color.BLUE, adapter.items[8].getPixel(32, 32))
        screen.findViewById<View>(R.id.radioBtn2).performClick()
        assertTiles(4, 25)
        screen.findViewById<View>(R.id.radioBtn1).performClick()
        assertTiles(3, 33)

        screen.findViewById<View>(R.id.btnSaveImg).performClick()
        val loading = ShadowDialog.getLatestDialog()
        // A loading dialog is expected to show while the tiles are written.
        assertTrue(loading is LoadingDialog && loading.isShowing)
        // Saving runs off the main thread, so this polls until the success toast appears.
        Mine.waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.save_success) }
        assertFalse(loading.isShowing)
        val saved = BitmapUtil.saveDir(app).listFiles()!!
        // Nine files, because the 3x3 choice was selected again before saving.
        assertEquals(9, saved.size)
        saved.forEach { assertEquals(33, BitmapFactory.decodeFile(it.path).width) }
    }
}
