package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity

class RequireActivityProvider28(private val fragment: Fragment) : () -> HostActivity {

    override fun invoke(): HostActivity = fragment.requireActivity()
}
