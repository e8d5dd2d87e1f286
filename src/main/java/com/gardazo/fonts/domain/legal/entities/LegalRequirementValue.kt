package com.gardazo.fonts.domain.legal.entities

/** How the terms of service and privacy policy changed since the user last accepted them. */
enum class LegalRequirementValue {
    NothingChanged,
    FirstTime,
    TosChanged,
    PrivacyChanged,
    TosAndPrivacyChanged,
}
