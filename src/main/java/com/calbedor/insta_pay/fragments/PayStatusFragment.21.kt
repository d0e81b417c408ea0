package com.calbedor.insta_pay.fragments

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import java.io.File
import java.io.FileOutputStream

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {

    private var container: ViewGroup? = null
    private var inflater: LayoutInflater? = null

    private val PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    fun setInflater(inflater: LayoutInflater?) {
        this.inflater = inflater
    }


    fun getContainer(): ViewGroup? {
        val temp: ViewGroup? = container
        return  temp
    }

    fun setContainer(container: ViewGroup?){
        this.container = container
    }

    /**
     * Takes height before width, but createBitmap below takes width first. At ARGB_8888 (4 bytes
     * per pixel), a 1080x1920 snapshot uses about 8.3 MB.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        val bitmap=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        val c=Canvas(bitmap);
        val by=view.background;
        // Without a background drawable the snapshot gets a white fill
        if(by!=null)
            by.draw(c)
        else
            c.drawColor(Color.WHITE)
        // Drawn after the background or fill, so the view's content sits on top of it.
        view.draw(c);

        return bitmap;
    }



    fun store(bm: Bitmap, fileName: String?) {
            // While permission is still needed, the request is made only under the counter limit
            // and nothing is written on this call.
            if (PermissionHelper.with(activity).shouldAskPermission(PERMISSIONS_STORAGE)) {
                if(getPermissionCounter()<getMAX_COUNTER()){
                    PermissionHelper.with(activity).requestPermission(PERMISSIONS_STORAGE,false,this)
                }
            }else{
                val path =
                   requireContext().getExternalFilesDir("/Screenshot");
            if (!path!!.exists())
                path.mkdir();
            val file = File(path,fileName);
            val out: FileOutputStream = try {
                FileOutputStream(file);
            }catch (e:Exception){
            return
            }
            try{
                // PNG is lossless, so the quality value 85 is ignored.
                bm.compress(Bitmap.CompressFormat.PNG, 85, out);
            }catch (e:Exception){
                return
            }
            try{
                out.flush();
                out.close();
                // Reached only after flush and close succeed; any failure before this returns
                // without sharing.
                shareImage(file);
            }catch (e:Exception){

            }


        }
    }

}
