/*
 * Shows a language picker with four checkboxes, one for each entry of Constant.lang, and marks the
 * one matching Constant.defaultLanguage when the screen opens. Each row's click handler checks its
 * own box and clears the other three. It then saves the chosen code under the language preference
 * key, relaunches MainActivity as the root of a fresh task, and updates Constant.defaultLanguage
 * in memory. The four handlers differ only in the index into Constant.lang and the checkbox they
 * check, so adding a language means adding a row, a branch in the initial check and a handler of
 * the same shape.
 */
package com.brinofen.sportreview.ui.profile

import android.content.Intent
import android.os.Bundle
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ActivityChangeLanguageBinding
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil

class ChangeLanguageActivity : BaseActivity() {

    private val binding by lazy { ActivityChangeLanguageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.title_language)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        // Mevcut dile göre ilgili seçeneği işaretleyin
        if (Constant.defaultLanguage == Constant.lang[0]) {
            binding.cbEn.isChecked = true
        } else if (Constant.defaultLanguage == Constant.lang[1]) {
            binding.cbPt.isChecked = true
        } else if (Constant.defaultLanguage == Constant.lang[2]) {
            binding.cbZh.isChecked = true
        } else if (Constant.defaultLanguage == Constant.lang[3]) {
            binding.cbZhRtw.isChecked = true
        }

        binding.containerEnglish.setOnClickListener {
            // The checkboxes behave as a single-choice group only because each handler sets all
            // four of them explicitly.
            binding.cbEn.isChecked = true // Seçildi
            binding.cbPt.isChecked = false // Diğerlerinin seçimini kaldır
            binding.cbZh.isChecked = false // Diğerlerinin seçimini kaldır
            binding.cbZhRtw.isChecked = false // Diğerlerinin seçimini kaldır

            // Önemli: Seçilen dili kaydedin
            SharedPreferencesUtil.getInstance(this).setIndex(
                "language", Constant.lang[0]
            )

            // Uygulamayı ana ekrandan yeniden başlatın
            val intent = Intent(this@ChangeLanguageActivity, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK destroys every activity in the current task, this
                // screen included, so no finish() call is needed and pressing back from
                // MainActivity does not return here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)

            // This assignment runs after startActivity but still happens before MainActivity is
            // created, because the launch is carried out only after this handler returns on the
            // main thread. The preference write above keeps the choice across process restarts,
            // while this field holds it for the running process.
            Constant.defaultLanguage = Constant.lang[0]
        }

        binding.containerPt.setOnClickListener {
            binding.cbEn.isChecked = false
            binding.cbPt.isChecked = true
            binding.cbZh.isChecked = false
            binding.cbZhRtw.isChecked = false

            // Önemli: Seçilen dili kaydedin
            SharedPreferencesUtil.getInstance(this).setIndex(
                "language", Constant.lang[1]
            )

            // Uygulamayı ana ekrandan yeniden başlatın
            val intent = Intent(this@ChangeLanguageActivity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)

            Constant.defaultLanguage = Constant.lang[1]
        }

        binding.containerZh.setOnClickListener {
            binding.cbEn.isChecked = false
            binding.cbPt.isChecked = false
            binding.cbZh.isChecked = true
            binding.cbZhRtw.isChecked = false

            // Önemli: Seçilen dili kaydedin
            SharedPreferencesUtil.getInstance(this).setIndex(
                "language", Constant.lang[2]

            )

            // Uygulamayı ana ekrandan yeniden başlatın
            val intent = Intent(this@ChangeLanguageActivity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)

            Constant.defaultLanguage = Constant.lang[2]
        }

        binding.containerZhRtw.setOnClickListener {
            binding.cbEn.isChecked = false
            binding.cbPt.isChecked = false
            binding.cbZh.isChecked = false
            binding.cbZhRtw.isChecked = true

            // Önemli: Seçilen dili kaydedin
            SharedPreferencesUtil.getInstance(this).setIndex(
                "language", Constant.lang[3]

            )

            // Uygulamayı ana ekrandan yeniden başlatın
            val intent = Intent(this@ChangeLanguageActivity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)

            Constant.defaultLanguage = Constant.lang[3]
        }
    }

    /**
     * Losing connectivity opens NoNetworkActivity; regaining it is not handled here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this@ChangeLanguageActivity, NoNetworkActivity::class.java))
        }
    }

}
