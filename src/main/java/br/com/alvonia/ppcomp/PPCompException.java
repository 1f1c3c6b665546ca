/*
 * Turns an integer status code into a checked exception whose text comes from a resource bundle,
 * keyed by the code. The static throwFor switch decides per code: it returns normally for a fixed
 * set of codes, throws a specific subclass from the exceptions package for each known code, and
 * falls back to a plain PPCompException carrying the raw code. getDescription and toString read
 * the bundle loaded at construction together with the stored code, so an unknown code still
 * produces readable output.
 */
package br.com.alvonia.ppcomp;

import br.com.alvonia.ppcomp.exceptions.PPCompAlreadyOpenException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSAppNautException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSAppNavException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSCommErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSInvalidatException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSMultipleException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSProblemsException;
import br.com.alvonia.ppcomp.exceptions.PPCompCancelException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardAppNautException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardAppNavException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardBlockedException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardErrStructException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardExpiredException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvDataException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvalidatException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardNAuthException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardNotEffectException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardProblemsException;
import br.com.alvonia.ppcomp.exceptions.PPCompCommErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompCommtOutException;
import br.com.alvonia.ppcomp.exceptions.PPCompDataNotFoundException;
import br.com.alvonia.ppcomp.exceptions.PPCompDumbCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrFallbackException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrMandatException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrMaxAidException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrPinException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrPktSecException;
import br.com.alvonia.ppcomp.exceptions.PPCompExecErrorException;
import br.com.alvonia.ppcomp.exceptions.PPCompIntErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvAmountException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvCallException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvModelException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvParamException;
import br.com.alvonia.ppcomp.exceptions.PPCompJNIException;
import br.com.alvonia.ppcomp.exceptions.PPCompLimitExcException;
import br.com.alvonia.ppcomp.exceptions.PPCompMCDataErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFErrFmtException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFNFoundException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoApplicException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoBalanceException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoFuncException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoSamException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoSecException;
import br.com.alvonia.ppcomp.exceptions.PPCompNotOpenException;
import br.com.alvonia.ppcomp.exceptions.PPCompNotifyException;
import br.com.alvonia.ppcomp.exceptions.PPCompPinBusyException;
import br.com.alvonia.ppcomp.exceptions.PPCompProcessingException;
import br.com.alvonia.ppcomp.exceptions.PPCompRspErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompRspOverflowException;
import br.com.alvonia.ppcomp.exceptions.PPCompSamErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompSamInvException;
import br.com.alvonia.ppcomp.exceptions.PPCompTabErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompTabExpException;
import br.com.alvonia.ppcomp.exceptions.PPCompTimeoutException;
import br.com.alvonia.ppcomp.exceptions.PPCompUnknownStatException;
import br.com.alvonia.ppcomp.exceptions.PPCompVCInvCurrException;

import java.util.ResourceBundle;

public class PPCompException extends Exception implements IPPCompConstants
{
	/**
	 * Loaded once in the protected constructor and read only by getDescription; every public
	 * constructor reaches it through this().
	 */
	protected ResourceBundle mMessages;
	/**
	 * Stays 0 for an instance built only through the no-argument constructor, so getDescription
	 * would then look up the key "Error0".
	 */
	protected int mErrorCode;

	//========================================[Public methods]========================================

	protected PPCompException()
	{
		// getBundle resolves against the default locale and throws MissingResourceException when
		// no bundle family is found, so a missing properties file makes construction itself fail
		// rather than getDescription.
		mMessages = ResourceBundle.getBundle("br.com.alvonia.ppcomp.exceptions.ExceptionDescription");
	}

	public PPCompException(int errorCode)
	{
		// Must run first so the bundle is loaded before the code is stored; Java requires this()
		// to be the first statement anyway.
		this();
		mErrorCode = errorCode;
	}

	@Override
	public String toString()
	{
		// With getClass().getSimpleName() a subclass reports its own name, e.g. code 999 with no
		// bundle entry gives "PPCompException(999): Error 999".
		return getClass().getSimpleName() + "(" + mErrorCode + "): " + getDescription();
	}

	//========================================[Getters / Setters]========================================

	public int getErrorCode()
	{
		return mErrorCode;
	}

	public String getDescription()
	{
		try
		{
			// The key has no separator, so code 42 looks up "Error42"; the fallback below instead
			// puts a space before the number.
			return mMessages.getString("Error" + mErrorCode);
		}
		catch (Exception ex)
		{
			// Any lookup failure, such as a missing key, yields this generic text, so toString
			// never throws because of the bundle.
			return "Error " + mErrorCode;
		}
	}

	//========================================[Static methods]========================================

	static void throwFor(int errorCode) throws PPCompException
	{
		// Callers treat a normal return as "carry on"; any other outcome leaves through a throw,
		// and the default branch guarantees that every code not listed here raises at least the
		// base type.
		switch (errorCode)
		{
			//Codes that are not reported as errors
			case 0 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 14 :
			case 15 : break;
			case 1 : throw new PPCompProcessingException();
			// Unlike the other cases this subclass receives a message argument, here an empty
			// string.
			case 2 : throw new PPCompNotifyException("");
			case 3 : throw new PPCompNoSecException();
			// 1000 and 8001 sit outside the numbered ranges below and are mapped individually.
			case 1000 : throw new PPCompErrException();
			case 8001 : throw new PPCompJNIException();
			//Start of Native errors
			case 9: throw new PPCompErrPktSecException();
			case 10: throw new PPCompInvCallException();
			case 11: throw new PPCompInvParamException();
			case 12: throw new PPCompTimeoutException();
			case 13: throw new PPCompCancelException();
			case 16: throw new PPCompExecErrorException();
			case 17: throw new PPCompInvModelException();
			case 18: throw new PPCompNoFuncException();
			case 19: throw new PPCompErrMandatException();
			case 20: throw new PPCompTabExpException();
			case 21: throw new PPCompTabErrException();
			case 22: throw new PPCompNoApplicException();
			//End of Native errors
			//Start of Communication Errors
			case 31: throw new PPCompCommErrException();
			case 32: throw new PPCompUnknownStatException();
			case 33: throw new PPCompRspErrException();
			case 34: throw new PPCompCommtOutException();
			case 35: throw new PPCompDataNotFoundException();
			//End of Communication Errors
			//Start of Controller Errors
			case 40: throw new PPCompIntErrException();
			case 41: throw new PPCompMCDataErrException();
			case 42: throw new PPCompErrPinException();
			case 43: throw new PPCompNoCardException();
			case 44: throw new PPCompPinBusyException();
			case 45: throw new PPCompRspOverflowException();
			//End of Controller Errors
			//Start of SAM Errors
			case 50: throw new PPCompSamErrException();
			case 51: throw new PPCompNoSamException();
			case 52: throw new PPCompSamInvException();
			//End of SAM Errors
			//Start of Payment Errors
			case 60: throw new PPCompDumbCardException();
			case 61: throw new PPCompErrCardException();
			case 62: throw new PPCompCardInvException();
			case 63:throw new PPCompCardBlockedException();
			case 64:throw new PPCompCardNAuthException();
			case 65:throw new PPCompCardExpiredException();
			case 66:throw new PPCompCardErrStructException();
			case 67:throw new PPCompCardInvalidatException();
			case 68:throw new PPCompCardProblemsException();
			case 69:throw new PPCompCardInvDataException();
			case 70:throw new PPCompCardAppNavException();
			case 71:throw new PPCompCardAppNautException();
			case 72:throw new PPCompNoBalanceException();
			case 73:throw new PPCompLimitExcException();
			case 74:throw new PPCompCardNotEffectException();
			case 75:throw new PPCompVCInvCurrException();
			case 76:throw new PPCompErrFallbackException();
			case 77:throw new PPCompInvAmountException();
			case 78:throw new PPCompErrMaxAidException();
			//End of Payment Errors
			//Start of Contactless Errors
			case 80:throw new PPCompCTLSSMultipleException();
			case 81:throw new PPCompCTLSSCommErrException();
			case 82:throw new PPCompCTLSSInvalidatException();
			case 83:throw new PPCompCTLSSProblemsException();
			case 84:throw new PPCompCTLSSAppNavException();
			case 85:throw new PPCompCTLSSAppNautException();
			//End of Contactless Errors
			//Start of MiFare Errors
			case 100:throw new PPCompMFNFoundException();
			case 101:throw new PPCompMFErrFmtException();
			case 102:throw new PPCompMFErrException();
			//End of MiFare Errors
			//Default error
			default: throw new PPCompException(errorCode);
		}
	}
}
