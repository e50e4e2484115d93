package com.jaldara.emea.cards.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.WriterException
import com.jaldara.emea.ui.fragments.BaseFragment
import kotlin.jvm.JvmStatic
import kotlin.math.max
import o.BaseViewModel
import o.DisplayUtils
import o.FragmentContent
import o.IPackageStatsObserver
import o.PixelUtils
import o.R
import o.ScanOnlyFragmentBinding
import o.ScanOnlyListener
import o.ScanOnlyViewModel
import o.ScreenTracker
import o.hide
import o.onClick
import o.onGetStatsCompleted
import o.onLocationChanged
import o.setAppSearchData
import o.show
import o.zzmg
import o.zzmq

class ScanOnlyFragment : BaseFragment() {

    lateinit var binding: ScanOnlyFragmentBinding
    private var listener: ScanOnlyListener? = null
    private val contentHolder: FragmentContent = FragmentContent.Default
    override fun provideViewModel(): BaseViewModel = viewModel
    override fun getContentFragment(): FragmentContent = contentHolder

    // Resolves the view model in this fragment's view model store
    protected val viewModel: ScanOnlyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        IPackageStatsObserver(
            ScanOnlyViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            onGetStatsCompleted(),
            null
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScanOnlyFragment {
            return ScanOnlyFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.trackScreen(javaClass.simpleName)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.codeUpdates().b006300630063c0063c(viewLifecycleOwner) { code: String? ->
            if (!code.isNullOrEmpty()) {
                viewModel.observeId { userCode: String ->
                    bindCodeClick(userCode)
                    renderQrCode(userCode)
                }
            }
        }

        viewModel.cashUpdates().b006300630063c0063c(viewLifecycleOwner) { cash: Int ->
            if (cash > 0) {
                setControlsVisibility(View.VISIBLE)
                binding.captionText.text = cash.toString()
            } else {
                setControlsVisibility(View.GONE)

                binding.rootLayout.let { view ->
                    setAppSearchData().apply {
                        b006300630063c0063c(view)
                        // Connects the QR code container to the layout and applies the constraints
                        `IPackageStatsObserver$Stub`(
                            binding.qrCodeContainer.id,
                            3,
                            view.id,
                            3,
                            0
                        )
                        IPackageStatsObserver(view)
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
        // The listener comes from the grandparent fragment; if that is not a ScanOnlyListener, the
        // primary button does nothing.
        listener = parentFragment?.parentFragment as? ScanOnlyListener
        binding.primaryButton.onClick {
            listener?.onDismiss2()
        }
    }

    private fun renderQrCode(code: String) {
        // Resources and strings below need an attached context, so a detached fragment skips
        // rendering.
        context ?: return

        binding.secondaryButton.hide()
        binding.qrCodeImage.show()

        val width = resources.getDimension(R.dimen.qr_code_width)

        // The container takes the larger of the dimension and the converted string width; with 200
        // and 300, it becomes 300 wide.
        binding.qrCodeContainer.layoutParams.width = max(
            width,
            DisplayUtils.toPixels(context, getString(R.string.max_qr_code_width).toFloat())
        )
            .toInt()
        binding.qrCodeContainer.requestLayout()

        // Height-to-width ratio from the two strings; "300" over "200" gives 1.5. Both strings
        // must parse as numbers or toFloat throws.
        var widthMultiplier: Float = getString(R.string.max_qr_code_height).toFloat()
        widthMultiplier /= getString(R.string.max_qr_code_width).toFloat()

        // The image height is the width scaled by the ratio or the converted height string,
        // whichever is larger; with a width of 200 and a ratio of 1.5 that is at least 300.
        binding.qrCodeImage.layoutParams.height = max(
            width * widthMultiplier,
            DisplayUtils.toPixels(context, getString(R.string.max_qr_code_height).toFloat())
        )
            .toInt()
        binding.qrCodeImage.requestLayout()

        val singleSquareSize =
            PixelUtils.scaledSize(resources.getDimension((R.dimen.size_15dp)).toInt())
        val height =
            PixelUtils.scaledSize(resources.getDimension((R.dimen.qr_code_width)).toInt())
        val multiFormatWriter = zzmq()
        try {
            val bitMatrix =
                multiFormatWriter.asInterface(code, zzmg.QR_CODE, height, singleSquareSize)

            val bitmap = onLocationChanged()
                .b006300630063c0063c(bitMatrix)
            binding.qrCodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            binding.secondaryButton.show()
        }
    }

    private fun bindCodeClick(code: String) {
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
