/*
 * Keeps each page's view binding so binding can reach its views.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnboardingViewBinding

class OnboardingViewHolder(val binding: OnboardingViewBinding) :
    RecyclerView.ViewHolder(binding.root)
