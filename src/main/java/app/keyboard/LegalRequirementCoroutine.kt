/*
 * Casts the use case to CheckLegalRequirementsUseCaseImpl and returns checkChanges; other
 * implementations throw ClassCastException.
 */
package app.keyboard

import app.legal.usecases.CheckLegalRequirementsUseCaseImpl

suspend fun LegacyFontsInputMethodService.loadLegalValue(): Any? = (this.checkLegalRequirementsUseCase as CheckLegalRequirementsUseCaseImpl)
    .checkChanges()
