/*
 * Builds a SetUserBirthDateUseCase for dependency injection: create forwards to
 * provideSetUserBirthDateUseCase, which constructs SetUserBirthDateUseCaseImpl from its three
 * arguments plus CurrentTimeMillis.INSTANCE.
 */
package com.gardazo.fonts.domain.legal.usecases.internal.inject;

import app.legal.usecases.SetUserBirthDateUseCaseImpl;

import app.logging.EventLogger;
import app.ralvidex.events.UserAgeHandler;

import kotlin.jvm.functions.Function0;

import remote.SetUserBirthDateUseCase;
import userinfo.UserPersonalInfoRepository;

public final class HiltDomainLegalActivityModule_Companion_ProvideSetUserBirthDateUseCaseFactory {
  public static SetUserBirthDateUseCase create(UserPersonalInfoRepository userRepository,
      UserAgeHandler userAgeHandler, EventLogger validator) {
    return provideSetUserBirthDateUseCase(userRepository, userAgeHandler, validator);
  }

  /**
   * CurrentTimeMillis.INSTANCE is passed as a raw Function0, which is an unchecked conversion,
   * hence the warning suppression.
   */
  @SuppressWarnings("unchecked")
  public static SetUserBirthDateUseCase provideSetUserBirthDateUseCase(UserPersonalInfoRepository userRepository,
      UserAgeHandler userAgeHandler, EventLogger validator) {
    // Each call returns a new instance; nothing is cached.
    return new SetUserBirthDateUseCaseImpl(userRepository,
        (Function0) CurrentTimeMillis.INSTANCE,
        userAgeHandler, validator);
  }
}
