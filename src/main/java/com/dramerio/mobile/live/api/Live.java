/*
 * Drives a live camera and microphone stream through a lazily created singleton. Construction
 * probes the device's media codecs once and records any gaps as bit flags; the init methods and
 * start throw through checkSupport when a flag is set. initLive registers device info and
 * attributes with JAYNet and watches the surface, while initVideo and initAudio create the
 * encoders from shared static settings. start proceeds only once the surface exists, retrying
 * every 100 ms through the handler until then. stop also runs when the surface is destroyed, and
 * tears down audio, video, camera and the JAYNet session in that order.
 */
package com.dramerio.mobile.live.api;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.mediacodecencode.DEV_ATTRIBUTE;
import com.example.mediacodecencode.JAYNet;
import com.example.mediacodecencode.LiveListener;
import com.example.mediacodecencode.OEM_SN_INFO;
import com.dramerio.play.support.L;

import java.util.Arrays;

public class Live {
	private static Live single;

	protected static final String TAG = "__Live";

	/**
	 * Shared static settings: initVideo and initAudio overwrite them with the values they receive,
	 * so later no-argument calls reuse the last ones.
	 */
	public static int mVideoWidth = 640;
	public static int mVideoHeight = 480;
	public static int mVideoFramerate = 10;
	public static int mVideoBitrate = 512000; // 512kbps
	/**
	 * Default value; checkColorFormatSupport overwrites it with whichever of semi-planar or planar
	 * YUV420 the chosen H.264 encoder supports.
	 */
	public static int mVideoColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;

	public static int mAudioSamplingrate = 8000;
	public static int mAudioBitrate = 96000;  //采样率编码速率
	public static int mChannel = 1;//声道

	public static boolean mLogIsOpen = false;
	/**
	 * Both take mLogIsOpen's value (false) when the class loads; later changes to mLogIsOpen do
	 * not reach them.
	 */
	public static boolean mLogIsOpen_Audio = mLogIsOpen;
	public static boolean mLogIsOpen_Video = mLogIsOpen;

	/**
	 * Bit flags set by supportLiveCodec: 0x1 for no H.264 codec, 0x100 for no usable color format,
	 * 0x010 for no AAC ADTS output format; zero means all were found.
	 */
	private long mSupport = 0;
	protected SurfaceHolder.Callback mSurfaceHolderCallback = null;
	public SurfaceView mSurfaceView;
	/**
	 * Set true by surfaceCreated and false by surfaceDestroyed; start waits on it.
	 */
	public boolean mReady = false;
	private boolean mInitLive = false;
	private boolean mInitAudio = false;
	private boolean mInitVideo = false;

	private static final int START_DELAY = 0;

	private Video mVideo;
	private Audio mAudio;
	private CameraControl mCameraControl;

	private OEM_SN_INFO mOemSnInfo;
	private DEV_ATTRIBUTE mDevAttri;
	/**
	 * Written by the JAYNet listener: the reported rate when upload is 1, otherwise 0.
	 */
	public static int DefaultUploadRate;

	/**
	 * Uses the looper of the thread that creates the singleton; a START_DELAY message re-enters
	 * start, which forms the retry loop used while the surface is not ready.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case START_DELAY:
				Live.this.start();
				break;
			default:
				break;
			}
		}
	};

	private Live() {
		supportLiveCodec();
	}

	/**
	 * Lazily creates the single instance on the first call; the constructor runs the codec probe
	 * then, so mSupport is fixed from that point on.
	 */
	public static Live getInstance() {
		if (single == null) {
			single = new Live();
		}
		return single;
	}

	public void openLog(boolean audioLog, boolean videoLog) {
		mLogIsOpen_Audio = audioLog;
		mLogIsOpen_Video = videoLog;
		if (audioLog || videoLog) {
			mLogIsOpen = true;
		}
	}

	public void writeLogFile(boolean audio, boolean video) {
		Audio.mDumpFile = audio;
		Video.mDumpFile = video;
	}

	public void initLive(String mMacId, int mOemid, String mSN, String mOEM_name, SurfaceView view) {
		// Also used by start to rebuild the session from the saved mOemSnInfo.
		initLive(mMacId, mOemid, mSN, mOEM_name, view, 700);
	}

	public void initLive(String mMacId, int mOemid, String mSN, String mOEM_name, SurfaceView view,
			 int frame_rate) {
		L.d("_dev", mMacId + "," + mOemid + "," + mSN + "," + mOEM_name);
		// Throws LiveException before any state changes if the codec probe found a gap.
		checkSupport();
		setSurfaceView(view);
		mCameraControl = new CameraControl(this);

		mOemSnInfo = new OEM_SN_INFO();
		mOemSnInfo.mMacId = mMacId;
		mOemSnInfo.mOemid = mOemid;
		mOemSnInfo.mSN = mSN;
		mOemSnInfo.mOEM_name = mOEM_name;

		mDevAttri = new DEV_ATTRIBUTE();
		mDevAttri.mChannelNum = 1;
		mDevAttri.mBlockNum = 200;
		mDevAttri.mMaxRate = 1000;
		mDevAttri.mMinRate = 700;
		mDevAttri.mPtzctrl = 0;
		mDevAttri.mDevType = 3;
		mDevAttri.mAudioType = 0;
		mDevAttri.mAudioSamRate = 8000;
		mDevAttri.mAudioBit = 16;
		mDevAttri.mAudioChannel = 1;
		mDevAttri.mIsRecvVoice = 1;

		// Starts the JAYNet session with the info built above; stop ends it with destroy.
		JAYNet.getInstance().start(mOemSnInfo, mDevAttri, null);
		JAYNet.getInstance().setLiveListener(new LiveListener() {
			@Override
			public void dealCBData(int datatype, int data, int upload) {
				L.d("_dev", "LiveListener:code="+datatype + " bitrate=" + data + " upload=" + upload);
				if (upload == 1) {
					DefaultUploadRate = data;
				} else {
					DefaultUploadRate = 0;
				}
			}
		});
		// Set only after JAYNet has started; stop clears it, which lets start rebuild the session
		// later.
		mInitLive = true;
	}

	public void initVideo() {
		initVideo(mVideoWidth, mVideoHeight, mVideoFramerate, mVideoBitrate);
	}

	/**
	 * Stores the arguments in the shared statics before building the Video, so startVideo and the
	 * no-argument initVideo reuse them.
	 */
	public void initVideo(int videoSizeWidth, int videoSizeHeight, int videoFramerate, int videoBitrate) {
		checkSupport();
		mVideoWidth = videoSizeWidth;
		mVideoHeight = videoSizeHeight;
		mVideoFramerate = videoFramerate;
		mVideoBitrate = videoBitrate;
		L.d("_dev", "初始化video：" + mVideoWidth + "*" + mVideoHeight + "," + mVideoFramerate + "," + mVideoBitrate);
		mVideo = new Video(mVideoWidth, mVideoHeight, mVideoFramerate, mVideoBitrate);
		mInitVideo = true;
	}

	public void initAudio() {
		initAudio(mAudioSamplingrate, mAudioBitrate);
	}

	public void initAudio(int mSamplingrate, int mBitrate) {
		checkSupport();
		mAudioSamplingrate = mSamplingrate;
		mAudioBitrate = mBitrate;
		L.d("_dev", "初始化audio：" + mAudioSamplingrate + "," + mAudioBitrate);
		mAudio = new Audio(mAudioSamplingrate, mAudioBitrate);
		mInitAudio = true;
	}

	public void start() {
		checkSupport();
		L.d(TAG, "mReady:" + mReady + ", mInitLive=" + mInitLive + ", mInitVideo=" + mInitVideo + ", mInitAudio=" + mInitAudio);
		// Example: if start is called before surfaceCreated, mReady is false, so it reposts itself
		// 100 ms later and repeats until the surface exists.
		if (mReady) {
			// After stop has cleared mInitLive, mOemSnInfo still holds the last device info, so
			// the session is restarted with it and the current surface view.
			if (!mInitLive && mOemSnInfo != null) {
				initLive(mOemSnInfo.mMacId, mOemSnInfo.mOemid, mOemSnInfo.mSN, mOemSnInfo.mOEM_name, mSurfaceView);
			}
			// Still false only if initLive never ran, since there is then no saved device info to
			// rebuild from.
			if (!mInitLive) {
				L.e("_dev", "un init live");
				return;
			}
			if (!mInitVideo) {
				initVideo();
			}
			L.d("_dev", "start live");
			startCamera();
			// stop never resets mInitAudio, so once initAudio has run, every later start calls
			// startAudio, which recreates the Audio.
			if (mInitAudio) {
				startAudio();
			}

		} else {
			mHandler.sendEmptyMessageDelayed(START_DELAY, 100);
		}
	}

	/**
	 * mInitLive is cleared last, so the next start reinitializes the JAYNet session.
	 */
	public void stop() {
		L.d("_dev", "开始停止, 音频");
		stopAudio();
		L.d("_dev", "开始停止，视频");
		stopVideo();
		L.d("_dev", "开始停止，摄像头");
		stopCamera();
		L.d("_dev", "开始停止，Live.so");
		JAYNet.getInstance().destroy();
		mInitLive = false;
		L.d("_dev", "直播停止完成");
	}

	private void startCamera() {
		if (mCameraControl != null) {
			mCameraControl.start();
		}
	}

	private void stopCamera() {
		if (mCameraControl != null)
			mCameraControl.stop();
	}

	/**
	 * mCameraControl is created only in initLive, so this and the other camera calls below need
	 * initLive to have run first.
	 */
	public void switchCamera() {
		mCameraControl.switchCamera();
	}

	public void toggleCameraFlash() {
		mCameraControl.toggleFlash();
	}

	public void toggleAudio() {

	}

	/**
	 * Applies the rotation to the camera and, when the encoder exists, to the Video as well.
	 */
	public void setDisplayOrientation(int degrees) {
		mCameraControl.setDisplayOrientation(degrees);
		if (mVideo != null) {
			mVideo.setDisplayOrientation(degrees);
		}
	}

	public void startVideo() {
		if (mVideo != null) {
			mVideo.start();
		} else {
			// Falls back to the stored static settings when no Video exists yet.
			initVideo(mVideoWidth, mVideoHeight, mVideoFramerate, mVideoBitrate);
			mVideo.start();
		}
	}

	public void stopVideo() {
		if (mVideo != null) {
			mVideo.stop();
			// Dropping the instance and clearing mInitVideo makes start build a fresh Video next
			// time.
			mVideo = null;
			mInitVideo = false;
		}
	}

	private void startAudio() {
		if (mAudio != null) {
			mAudio.start();
		} else {
			initAudio();
			mAudio.start();
		}
	}

	private void stopAudio() {
		if (mAudio != null) {
			mAudio.stop();
			mAudio = null;
		}
	}

	private void setSurfaceView(SurfaceView view) {
		// mSurfaceView still holds the previous view here. Removing the old callback from its holder
		// keeps a re-passed view from getting two callbacks and an old view from stopping Live.
		if (mSurfaceHolderCallback != null && mSurfaceView != null && mSurfaceView.getHolder() != null) {
			mSurfaceView.getHolder().removeCallback(mSurfaceHolderCallback);
		}
		mSurfaceView = view;
		if (mSurfaceView.getHolder() != null) {
			// Surface lifetime gates streaming: creation sets mReady so a pending start can
			// proceed, and destruction clears it and stops everything.
			mSurfaceHolderCallback = new SurfaceHolder.Callback() {

				@Override
				public void surfaceDestroyed(SurfaceHolder holder) {
					mReady = false;
					Live.this.stop();
					L.d(TAG, "Surface Destroyed !");
				}

				@Override
				public void surfaceCreated(SurfaceHolder holder) {
					L.d(TAG, "Surface Created !");
					mReady = true;
				}

				@Override
				public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
					L.d(TAG, "Surface Changed !");
				}
			};
			mSurfaceView.getHolder().addCallback(mSurfaceHolderCallback);
		}
	}

	private boolean checkSupport() {
		L.d(TAG, "support code :0x" + Long.toHexString(mSupport));
		// Any set flag makes every guarded call fail; for example, a device lacking only AAC ADTS
		// gives 0x010, which shows as E:0x10.
		if (mSupport != 0) {
			throw new LiveException("Device Cannot support! E:0x" + Long.toHexString(mSupport));
		}
		return true;
	}

	private void supportLiveCodec() {
		if (!AVCStreamingSupported()) {
			// Flags combine with OR; for example, missing H.264 and AAC together give 0x11.
			mSupport |= 0x1;
		}
		if (!ColorFormatSupported()) {
			mSupport |= 0x100;
		}
		if (!AACStreamingSupported()) {
			mSupport |= 0x010;
		}
	}

	@SuppressWarnings("deprecation")
	private static boolean AVCStreamingSupported() {
		// any codec (searched from the last one) that handles video/avc
		for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
			String[] types = MediaCodecList.getCodecInfoAt(i).getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase("video/avc")) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean AACStreamingSupported() {
		try {
			// Uses reflection to check for an AAC_ADTS constant on the platform's OutputFormat
			// class; its absence throws NoSuchFieldException and counts as unsupported.
			MediaRecorder.OutputFormat.class.getField("AAC_ADTS");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Picks the first encoder in list order that advertises video/avc, since the loop breaks once
	 * mci is set, then checks that codec's color formats.
	 */
	private static boolean ColorFormatSupported() {
		int count = MediaCodecList.getCodecCount();
		MediaCodecInfo mci = null;
		for (int i = 0; i < count; i++) {
			if (mci != null) {
				break;
			}
			MediaCodecInfo mci_;
			mci_ = MediaCodecList.getCodecInfoAt(i);
			if (!mci_.isEncoder()) {
				continue;
			}
			String[] types = mci_.getSupportedTypes();
			boolean found = false;
			for (int j = 0; j < types.length && !found; j++) {
				if (types[j].equals("video/avc")) {
					Log.d(TAG, "found " + mci_.getName() + " supporting " + "video/avc");
					found = true;
				}
			}
			if (!found) {
				continue;
			}
			mci = mci_;
		}
		if (mci == null) {
			L.e("_dev", "unsupport specified color format!!!");
			return false;
		}
		MediaCodecInfo.CodecCapabilities cc = mci.getCapabilitiesForType("video/avc");
		L.d("_dev", "color format supporting list" + Arrays.toString(cc.colorFormats));

		// Semi-planar is tried first, so when both are offered mVideoColorFormat stays
		// semi-planar; planar is chosen only when semi-planar is absent.
		if (checkColorFormatSupport(cc.colorFormats, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
		} else if (checkColorFormatSupport(cc.colorFormats,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)) {
		} else {
			L.e("_dev", "unsupport specified color format!!!");
			return false;
		}
		return true;
	}

	/**
	 * A match also stores the format in the shared static mVideoColorFormat as a side effect.
	 */
	private static boolean checkColorFormatSupport(int[] colorFormats, int color) {
		for (int i = 0; i < colorFormats.length; i++) {
			if (colorFormats[i] == color) {
				mVideoColorFormat = color;
				return true;
			}
		}
		return false;
	}
}
