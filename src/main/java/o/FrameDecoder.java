/*
 * Runs a request, decode, request loop on a dedicated HandlerThread. The frame source's callback
 * posts DECODE or REQUEST_FRAME messages to the decoder handler, and decodeFrame reports to the
 * result handler before asking for the next frame. The running flag and lock tie the callbacks to
 * stop: once stop clears running under the lock, late callbacks post nothing, and queued messages
 * are removed before the thread quits. start must come before stop, since stop uses the handler
 * and thread that start creates.
 */
package o;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.WorkerThread;

import java.util.List;

/**
 * Decodes frames on a background thread.
 * <p>
 * The process starts when you call start. The FrameDecoder then requests
 * a frame from the FrameSource. After receiving the frame it decodes it,
 * sends a success or failure message and the result points to the result
 * handler, and then requests the next frame.
 * <p>
 * The constructor, start and stop run a thread check first. stop prevents
 * the FrameDecoder from handling further frames.
 */

public class FrameDecoder {
    private static final String TAG = "DecoderThread";
    private Rect cropRect;
    private Handler decoderHandler;
    private HandlerThread decoderThread;
    private boolean running = false;
    /**
     * Guards running and decoderHandler between the frame source's callback threads and stop, so
     * nothing is posted to a handler whose thread is quitting.
     */
    private final Object lock = new Object();
    private final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Every message is reported as handled by returning true, and unknown what codes are
            // simply ignored.
            if (message.what == DecoderMessage.What.DECODE) {
                decodeFrame((Frame) message.obj);

            } else if (message.what == DecoderMessage.What.REQUEST_FRAME) {
                requestFrame();
            }
            return true;
        }
    };
    private final FrameCallback frameCallback = new FrameCallback() {
        @Override
        public void onFrame(Frame message) {
            synchronized (lock) {
                if (!running) {
                    return;
                }
                // The frame travels as the message object and is decoded on the decoder thread,
                // not on the caller's thread.
                decoderHandler.obtainMessage(DecoderMessage.What.DECODE, message).sendToTarget();
            }
        }


        @Override
        public void onError(Exception error) {
            synchronized (lock) {
                if (!running) {
                    return;
                }
                // A frame error is not retried directly; a REQUEST_FRAME message asks for the next
                // frame on the decoder thread.
                decoderHandler.obtainMessage(DecoderMessage.What.REQUEST_FRAME).sendToTarget();
            }

        }
    };
    private FrameSource frameSource;
    private BaseReader decoder;
    private Handler resultHandler;

    public FrameDecoder(FrameSource frameSource, BaseReader decoder, Handler resultHandler) {
        ThreadGuard.check();
        this.frameSource = frameSource;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public void setDecoder(BaseReader decoder) {
        this.decoder = decoder;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void start() {
        ThreadGuard.check();
        decoderThread = new HandlerThread(TAG);
        decoderThread.start();
        decoderHandler = new Handler(decoderThread.getLooper(), handlerCallback);
        // running is set before the first request so that the callback for that frame is not
        // dropped.
        running = true;
        requestFrame();
    }

    public void stop() {
        ThreadGuard.check();
        synchronized (lock) {
            running = false;
            // Pending DECODE and REQUEST_FRAME messages are dropped before quitting, so no queued
            // frame is decoded after stop.
            decoderHandler.removeCallbacksAndMessages(null);
            decoderThread.quit();
        }
    }

    @WorkerThread
    private void requestFrame() {
        frameSource.requestFrame(frameCallback);
    }

    protected LuminanceSource createSource(Frame frame) {
        // Without a crop rect no source is made, so the frame is reported as a decode failure.
        if (cropRect == null) {
            return null;
        }
        return frame.createLuminanceSource();
    }

    @WorkerThread
    private void decodeFrame(Frame frame) {
        long start = System.currentTimeMillis();
        DecodeResult decodeResult;
        // The current crop rect is applied to the frame before a source is made from it.
        frame.setCropRect(cropRect);
        LuminanceSource source = createSource(frame);
        if (source != null) {
            decodeResult = decoder.decode(source);
        } else {
            decodeResult = null;
        }

        if (decodeResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode in " + (end - start) + " ms");
            if (resultHandler != null) {
                BarcodeScanResult requestResult = new BarcodeScanResult(decodeResult, frame);
                // The success message carries the decode result together with the frame, with an
                // empty Bundle attached as data.
                Message message = Message.obtain(resultHandler, DecoderMessage.What.DECODE_SUCCEEDED, requestResult);
                Bundle bundle = new Bundle();
                message.setData(bundle);
                message.sendToTarget();
            }
        } else if (resultHandler != null) {
            Message.obtain(resultHandler, DecoderMessage.What.DECODE_FAILED).sendToTarget();
        }
        // Result points are sent after every attempt, successful or not, built from the decoder's
        // mapper and the frame.
        if (resultHandler != null) {
            List<ResultPoint> resultPoints = BarcodeScanResult.createResultPoints(decoder.getMapper(), frame);
            Message.obtain(resultHandler, DecoderMessage.What.RESULT_POINTS, resultPoints).sendToTarget();
        }
        // The next frame is requested only after results are sent, so frames are decoded one after
        // another until stop clears running.
        requestFrame();
    }
}
