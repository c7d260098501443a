package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseRepository

/**
 * A screen with a view binding [B] and a view model [VM] that [ViewModelFactory] builds with the
 * screen's own repository [R].
 */
abstract class BaseBindingFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository>(
    private val viewModelClass: Class<VM>,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val repository: () -> R,
) : Fragment() {
    lateinit var binding: B
        private set
    lateinit var viewModel: VM
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, ViewModelFactory(repository(), requireActivity().application))[viewModelClass]
        return binding.root
    }
}
