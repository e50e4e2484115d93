/*
 * Shows a user's code as a QR image, driven by two LiveData streams from the Koin-resolved view
 * model. A non-empty code update leads to observeId, whose value is rendered and bound to the
 * secondary button. That button appears only when QR encoding fails, and tapping it renders again.
 * Cash updates show the amount with its controls when positive; otherwise they hide the controls
 * and pin the QR container to the top of the root layout.
 */
package com.jaldara.emea.cards.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R
import kotlin.jvm.JvmStatic
import kotlin.math.max
import o.BitmapConverter
import o.ScanOnlyFragmentBinding
import o.ScanOnlyListener
import o.ScanOnlyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ScanOnlyFragment : BaseFragment() {

    lateinit var binding: ScanOnlyFragmentBinding
    private var listener: ScanOnlyListener? = null
    // Resolves the view model in this fragment's view model store
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    protected val viewModel: ScanOnlyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ScanOnlyViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScanOnlyFragment {
            return ScanOnlyFragment()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.codeUpdates().observe(viewLifecycleOwner) { code: String? ->
            if (!code.isNullOrEmpty()) {
                // The value passed to this callback, not the emitted code, is what gets rendered
                // and bound.
                viewModel.observeId { userCode: String ->
                    bindCodeClick(userCode)
                    renderQrCode(userCode)
                }
            }
        }

        viewModel.cashUpdates().observe(viewLifecycleOwner) { cash: Int ->
            if (cash > 0) {
                setControlsVisibility(View.VISIBLE)
                binding.captionText.text = cash.toString()
            } else {
                setControlsVisibility(View.GONE)

                // A zero or negative amount hides the controls and moves the QR container to the
                // top of the root with no margin.
                binding.rootLayout.let { view ->
                    ConstraintSet().apply {
                        // Cloning first keeps the layout's existing constraints, so only the top
                        // constraint of the container changes.
                        clone(view)
                        // Connects the QR code container to the layout and applies the constraints
                        connect(
                            binding.qrCodeContainer.id,
                            ConstraintSet.TOP,
                            view.id,
                            ConstraintSet.TOP,
                            0
                        )
                        applyTo(view)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScanOnlyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grandparent fragment is used only if it implements ScanOnlyListener; otherwise the
        // primary button does nothing.
        listener = parentFragment?.parentFragment as? ScanOnlyListener
        binding.primaryButton.setOnClickListener {
            listener?.onDismiss2()
        }
    }

    private fun renderQrCode(code: String) {
        // Returns early when detached, because the resource and getString calls below need a
        // context.
        context ?: return

        binding.secondaryButton.visibility = View.GONE
        binding.qrCodeImage.visibility = View.VISIBLE

        val width = resources.getDimension(R.dimen.qr_code_width)

        // The container width is the larger of the dimension and the string width scaled by
        // density, e.g. 200px against 150 × 2 = 300px gives 300.
        binding.qrCodeContainer.layoutParams.width = max(
            width,
            getString(R.string.max_qr_code_width).toFloat() * resources.displayMetrics.density
        )
            .toInt()
        binding.qrCodeContainer.requestLayout()

        // The height-to-width ratio from the two strings, e.g. 180 / 150 = 1.2.
        var widthMultiplier: Float = getString(R.string.max_qr_code_height).toFloat()
        widthMultiplier /= getString(R.string.max_qr_code_width).toFloat()

        // The image height is the larger of width × ratio and the scaled string height, e.g. 200 ×
        // 1.2 = 240px against 180 × 2 = 360px gives 360.
        binding.qrCodeImage.layoutParams.height = max(
            width * widthMultiplier,
            getString(R.string.max_qr_code_height).toFloat() * resources.displayMetrics.density
        )
            .toInt()
        binding.qrCodeImage.requestLayout()

        val singleSquareSize =
            resources.getDimension((R.dimen.size_15dp)).toInt()
        val height =
            resources.getDimension((R.dimen.qr_code_width)).toInt()
        val multiFormatWriter = MultiFormatWriter()
        try {
            // The bitmap is encoded as a square of qr_code_width pixels, regardless of the layout
            // sizes computed above.
            val bitMatrix =
                multiFormatWriter.encode(code, BarcodeFormat.QR_CODE, height, height)

            val bitmap = BitmapConverter()
                .toBitmap(bitMatrix)
            binding.qrCodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            // Encoding failure leaves the previous image and reveals the secondary button, which
            // calls this method again.
            binding.secondaryButton.visibility = View.VISIBLE
        }
    }

    private fun bindCodeClick(code: String) {
        // Each call replaces the previous listener, so a click always renders the most recent
        // code.
        binding.secondaryButton.setOnClickListener { view -> handleCodeClick(code, view) }
    }

    private fun handleCodeClick(code: String, view: View) {
        renderQrCode(code)
    }

    private fun setControlsVisibility(newVisibility: Int) {
        binding.primaryButton.visibility = newVisibility
        binding.iconImage.visibility = newVisibility
        binding.captionText.visibility = newVisibility
    }
}
