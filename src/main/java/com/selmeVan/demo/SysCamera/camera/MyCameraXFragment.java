/*
 * Shows a CameraX preview and passes each analysis frame to a listener set from outside, closing
 * the frame afterwards. newInstance stores the builder that supplies rotation, lens facing and
 * zoom. onViewCreated waits for the camera provider on the main thread, then binds preview and
 * analysis to the view's lifecycle. The view binding exists from onCreateView to onDestroyView,
 * and bindCamera returns early once it is gone.
 */
package com.selmeVan.demo.SysCamera.camera;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ai.face.base.view.camera.CameraXBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import com.selmeVan.demo.databinding.FragmentCustomCameraBinding;

import java.util.concurrent.Executor;

/**
 * CameraX 预览与帧分析：每帧交给分析监听，随后关闭该帧。
 */
public class MyCameraXFragment extends Fragment implements ImageAnalysis.Analyzer {
    private static final String TAG = "MyCameraXFragment";

    private CameraXBuilder cameraXBuilder;
    private ImageAnalysis.Analyzer analyzerListener;
    private FragmentCustomCameraBinding binding;

    /**
     * The builder must not be null: bindCamera reads rotation, lens facing and zoom from it.
     */
    public static MyCameraXFragment newInstance(CameraXBuilder cameraXBuilder) {
        MyCameraXFragment fragment = new MyCameraXFragment();
        fragment.cameraXBuilder = cameraXBuilder;
        return fragment;
    }

    public void setOnAnalyzerListener(ImageAnalysis.Analyzer analyzerListener) {
        this.analyzerListener = analyzerListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The provider future completes in the background. The listener runs on the main executor,
        // and any failure in get or in binding is only logged. One such failure is no camera
        // matching the lens facing.
        future.addListener(() -> {
            try {
                bindCamera(future.get());
            } catch (Exception e) {
                Log.e(TAG, "相机启动失败", e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindCamera(ProcessCameraProvider cameraProvider) {
        // The provider can arrive after onDestroyView has cleared the binding, and then there is
        // no preview surface to attach.
        if (binding == null) {
            return;
        }
        Executor mainExecutor = ContextCompat.getMainExecutor(requireContext());
        Preview preview = new Preview.Builder()
                .setTargetRotation(cameraXBuilder.getRotation())
                .build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so a slow
        // listener never builds up a queue.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(cameraXBuilder.getRotation())
                .build();
        // On the main thread: the overlay removes its views from inside the analysis.
        imageAnalysis.setAnalyzer(mainExecutor, this);
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(cameraXBuilder.getCameraLensFacing())
                .build();
        // The provider is process-wide, so this removes use cases bound earlier by any owner
        // before binding again.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis);
        // Linear zoom runs from 0 to 1 across the camera's zoom range.
        camera.getCameraControl().setLinearZoom(cameraXBuilder.getLinearZoom());
    }

    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        // The frame is closed in finally, even when the listener throws or no listener is set.
        // With KEEP_ONLY_LATEST, a frame left open stops delivery of new ones, so the listener
        // must not keep the frame after the call.
        try {
            if (analyzerListener != null) {
                analyzerListener.analyze(imageProxy);
            }
        } finally {
            imageProxy.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late provider callback finds null in bindCamera and the destroyed
        // views are not held.
        binding = null;
    }
}
